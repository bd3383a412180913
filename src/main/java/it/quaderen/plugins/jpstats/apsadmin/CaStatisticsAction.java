/*
 * Extends the stats admin action with its own form check and its own report folder. viewStatistics
 * returns "input" with an error when no chart type is selected or when the start date is later
 * than the end date, and "success" otherwise. getBaseDirectory resolves the report folder inside
 * the web application.
 */
package it.quaderen.plugins.jpstats.apsadmin;

import com.taldaza.plugins.jpstats.apsadmin.StatisticsAction;

import java.util.List;
import java.util.Map;

public class CaStatisticsAction extends StatisticsAction {



	@Override
	public String viewStatistics(){
		if (this.getSelectedTypes() == null || this.getSelectedTypes().size() == 0){
			this.addActionError(this.getText("jpstats.graphicType.required"));
			return "input";
		}
		this.getStartDate();
		this.getEndDate();
		// Only a positive compareTo result rejects the range, so equal dates pass and a one-day
		// interval is accepted.
		if (this.getStartDate().compareTo(this.getEndDate()) > 0) {
			this.addFieldError("start", this.getText("Message.invalidDateRange"));
			return "input";
		}
		return "success";
	}
	/**
	 * Recupera il path assoluto della directory base per l'archiviazione dei report
	 * @return La path assoluto della directory
	 */
	@Override
	public String getBaseDirectory(){
		return this.getRequest().getSession().getServletContext().getRealPath("/WEB-INF/quadeRen/report/").concat("/");
	}
	public void setGraphicType(Map<String, String> graphicType) {
		this._graphicType = graphicType;
	}
	public Map<String, String> getGraphicType() {
		return _graphicType;
	}
	public void setSelectedTypes(List<String> selectedTypes) {
		this._selectedTypes = selectedTypes;
	}
	public List<String> getSelectedTypes() {
		return _selectedTypes;
	}

	private Map<String, String> _graphicType;
	private List<String> _selectedTypes;}
