/*
 * Loads one road by its integer id through the RoadNetworkManager bean and publishes it in page
 * scope under ctxName.
 */
package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.IRoadNetworkManager;
import it.quaderen.aps.system.services.rn.Road;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class RoadTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		Road road = null;
		// The bean lookup happens before the roadId check, so it is done even when no road will be
		// loaded.
		try {
			IRoadNetworkManager roadManager =
				(IRoadNetworkManager) ApsWebApplicationUtils.getBean("RoadNetworkManager",this.pageContext);
			
			// Without a roadId, no lookup is made and road stays null.
			if(null!=this.getRoadId()){
				road = roadManager.loadRoad(this.getRoadId());
			}
			//espongo la variabile sempre anche se valorizzata a null per verificare nella JSP
			//se esiste una strada nel DB
			this.pageContext.setAttribute(this.getCtxName(), road);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag \"RoadTag\"", t);
		}
		return super.doStartTag();
	}
	
	public Integer getRoadId() {
		return _roadId;
	}
	public void setRoadId(Integer roadId) {
		this._roadId = roadId;
	}
	public String getCtxName() {
		return _ctxName;
	}
	public void setCtxName(String ctxName) {
		this._ctxName = ctxName;
	}
	/**
	 * Set from the tag attributes: roadId may be null, and ctxName names the page attribute.
	 */
	private Integer _roadId;
	private String _ctxName;
}
