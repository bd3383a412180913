/*
 * Wraps a stats manager so report code can fetch each statistic for a date interval with one call.
 * Every query forwards its two dates to the manager. The single-figure queries first turn the
 * dates into Calendar values, while the record and visit lookups pass the Date objects straight
 * through. Any Throwable is logged through ApsSystemUtils and rethrown as an unchecked
 * RuntimeException that carries the cause. The manager must be set, by the constructor or the
 * setter, before any query runs.
 */
package it.quaderen.plugins.jpstats.aps.system.services.stats.helper;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.VisitsStat;

import it.quaderen.plugins.jpstats.aps.system.services.stats.ICaStatsManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PdfHelper {

	/**
	 * Costruttore con ICaStatsManager
	 * 
	 * @param manager - Il manager delle statistiche
	 */
	public PdfHelper(ICaStatsManager manager){
		// The manager is stored through the setter, so a subclass that overrides setStatsManager
		// also receives the constructor's value.
		this.setStatsManager(manager);		
	}
	
	/**
	 * Metodo di recupero dei {@link StatsRecord StatsRecord} nell'intervallo richiesto
	 * 
	 * @param start - La data di inizio
	 * @param end - La data di fine
	 */
	public List<StatsRecord> getStatsRecords(Date start,Date end){
		// The manager's result replaces this empty list; on failure the method throws instead, so
		// the placeholder is never returned.
		List<StatsRecord> records = new ArrayList<StatsRecord>();
		try {
			records = this.getStatsManager().loadStatsRecord(start,end);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getStatsRecords");
			throw new RuntimeException("Errore in estrazione Records",t);
		}
		return records;
	}

	/**
	 * Both bounds go through the Calendar helpers below, which keep the exact instant of each
	 * Date.
	 */
	public int getIpByDateInterval(Date start, Date end) {
		try {
			return this.getStatsManager().getIPByDateInterval(getStartDay(start), getEndDay(end));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getIpByDateInterval");
			throw new RuntimeException("Error loading number of ip addresses in interval",t);
		}
	}
	
	public String getAverageTimePage(Date start, Date end) {
		try {
			return this.getStatsManager().getAverageTimePage(getStartDay(start), getEndDay(end));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getAverageTimePage");
			throw new RuntimeException("Error loading average time in pages",t);
		}
	}
	
	public String getAverageTimeSite(Date start, Date end) {
		try {
			return this.getStatsManager().getAverageTimeSite(getStartDay(start), getEndDay(end));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getAverageTimeSite");
			throw new RuntimeException("Error loading average time in site",t);
		}
	}
	
	public int getNumPageSession(Date start, Date end) {
		try {
			return this.getStatsManager().getNumPageSession(getStartDay(start), getEndDay(end));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getNumPageSession");
			throw new RuntimeException("Error loading number of pages for session",t);
		}
	}
	
	/**
	 * The unchecked warning is silenced because Collections.sort relies on the elements' natural
	 * ordering. The list the manager returned is sorted in place, and that same list object is
	 * handed to the caller.
	 */
	@SuppressWarnings("unchecked")
	public List<VisitsStat> getVisitsForDate(Date start, Date end) {
		List<VisitsStat> visits = null;
		try {
			visits = this.getStatsManager().searchVisitsForDate(start, end);
			Collections.sort(visits);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getVisitsForDate");
			throw new RuntimeException("Error loading visits for date",t);
		}
		return visits;
	}

	/**
	 * Same flow as getVisitsForDate, with searchVisitsForPages as the source.
	 */
	@SuppressWarnings("unchecked")
	public List<VisitsStat> getVisitsForPages(Date start, Date end) {
		List<VisitsStat> visits = null;
		try {
			visits = this.getStatsManager().searchVisitsForPages(start, end);
			Collections.sort(visits);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getVisitsForPages");
			throw new RuntimeException("Error loading visits for pages",t);
		}
		return visits;
	}

	/**
	 * Same flow as getVisitsForDate, with searchVisitsForContents as the source.
	 */
	@SuppressWarnings("unchecked")
	public List<VisitsStat> getVisitsForContents(Date start, Date end) {
		List<VisitsStat> visits = null;
		try {
			visits = this.getStatsManager().searchVisitsForContents(start, end);
			Collections.sort(visits);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this,"getVisitsForContents");
			throw new RuntimeException("Error loading visits for contents",t);
		}
		return visits;
	}

	/**
	 * Builds a Calendar in the default time zone and locale, set to the exact instant of end; the
	 * time of day is not adjusted.
	 */
	private Calendar getEndDay(Date end){
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(end);
		return endDate;
	}
	
	/**
	 * Mirror of getEndDay for the lower bound; the two helpers produce the same conversion.
	 */
	private Calendar getStartDay(Date start) {
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(start);
		return startDate;
	}
	
	public void setStatsManager(ICaStatsManager statsManager) {
		this._statsManager = statsManager;
	}
	public ICaStatsManager getStatsManager() {
		return _statsManager;
	}

	/**
	 * Manager delle statistiche
	 */
	private ICaStatsManager _statsManager;

}
