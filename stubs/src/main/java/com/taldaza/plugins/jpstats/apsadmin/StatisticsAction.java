/*
 * Stand-in for the host's statistics plugin (not in the repository): base of the back-office
 * statistics screen. The range comes from the form fields start and end ("dd/MM/yyyy", today
 * when empty or not a date); getVisits gives the visits of the range for a kind of statistics.
 */
package com.taldaza.plugins.jpstats.apsadmin;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.taldaza.aps.util.DateConverter;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jpstats.aps.system.services.stats.IStatsManager;

public abstract class StatisticsAction extends BaseAction {

	public abstract String viewStatistics();

	public abstract String getBaseDirectory();

	/**
	 * The visits of the days of the range, sorted, for "visitsForDate" (per day),
	 * "visitsForPages" (per page) or "visitsForContents" (per content); null for another kind.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getVisits(String type) {
		List visits = null;
		if ("visitsForDate".equals(type)) {
			visits = this.getStatsManager().searchVisitsForDate(this.getStartDate(), this.getEndDate());
		} else if ("visitsForPages".equals(type)) {
			visits = this.getStatsManager().searchVisitsForPages(this.getStartDate(), this.getEndDate());
		} else if ("visitsForContents".equals(type)) {
			visits = this.getStatsManager().searchVisitsForContents(this.getStartDate(), this.getEndDate());
		}
		if (null != visits) Collections.sort(visits);
		return visits;
	}

	public Date getStartDate() {
		return toDate(this.getStart());
	}

	public Date getEndDate() {
		return toDate(this.getEnd());
	}

	private static Date toDate(String text) {
		Date date = (null != text) ? DateConverter.parseDate(text.trim(), "dd/MM/yyyy") : null;
		return (null != date) ? date : DateConverter.parseDate(DateConverter.getFormattedDate(new Date(), "dd/MM/yyyy"), "dd/MM/yyyy");
	}

	public String getStart() {
		return _start;
	}
	public void setStart(String start) {
		this._start = start;
	}

	public String getEnd() {
		return _end;
	}
	public void setEnd(String end) {
		this._end = end;
	}

	protected IStatsManager getStatsManager() {
		return _statsManager;
	}
	public void setStatsManager(IStatsManager statsManager) {
		this._statsManager = statsManager;
	}

	private String _start;
	private String _end;
	private IStatsManager _statsManager;

}
