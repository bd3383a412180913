/*
 * Stand-in for the host's statistics plugin (not in the repository): the page visits kept by the
 * statistics DAO (table jpstats_statistics).
 */
package com.taldaza.plugins.jpstats.aps.system.services.stats;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.AbstractService;

/**
 * Passes each statistics call and its arguments straight to the StatsDAO given through setStatsDao
 * and returns that DAO's result unchanged; init only logs, so the DAO must be set before any other
 * call.
 */
public class StatsManager extends AbstractService implements IStatsManager {

	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized");
	}

	public void addStatsRecord(StatsRecord record) {
		this.getStatsDao().addStatsRecord(record);
	}

	/** Deletes the visits from the first to the last moment, both included. */
	public void deleteStatsRecord(Date from, Date to) {
		this.getStatsDao().deleteStatsRecord(from, to);
	}

	/** The day of the oldest visit, null when there is none. */
	public Calendar getFirstCalendarDay() {
		return this.getStatsDao().getFirstCalendarDay();
	}

	@Override
	public List<StatsRecord> loadStatsRecord(Date first, Date last) {
		return this.getStatsDao().loadStatsRecord(first, last);
	}

	@Override
	public int getIPByDateInterval(Calendar start, Calendar end) {
		return this.getStatsDao().getIPByDateInterval(start, end);
	}

	@Override
	public String getAverageTimePage(Calendar start, Calendar end) {
		return this.getStatsDao().getAverageTimePage(start, end);
	}

	@Override
	public String getAverageTimeSite(Calendar start, Calendar end) {
		return this.getStatsDao().getAverageTimeSite(start, end);
	}

	@Override
	public int getNumPageSession(Calendar start, Calendar end) {
		return this.getStatsDao().getNumPageSession(start, end);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List searchVisitsForDate(Date start, Date end) {
		return this.getStatsDao().searchVisitsForDate(start, end);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List searchVisitsForPages(Date start, Date end) {
		return this.getStatsDao().searchVisitsForPages(start, end);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List searchVisitsForContents(Date start, Date end) {
		return this.getStatsDao().searchVisitsForContents(start, end);
	}

	protected StatsDAO getStatsDao() {
		return _statsDao;
	}
	public void setStatsDao(StatsDAO statsDao) {
		this._statsDao = statsDao;
	}

	private StatsDAO _statsDao;

}
