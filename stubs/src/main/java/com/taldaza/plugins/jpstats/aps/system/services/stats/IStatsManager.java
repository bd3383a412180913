/*
 * Stand-in for the host's statistics plugin (not in the repository): the figures of the page
 * visits of an interval. The search methods take whole days and return lists of VisitsStat.
 */
package com.taldaza.plugins.jpstats.aps.system.services.stats;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface IStatsManager {

	public List<StatsRecord> loadStatsRecord(Date first, Date last);

	/** The number of distinct addresses that visited. */
	public int getIPByDateInterval(Calendar start, Calendar end);

	/** The average time between two pages of a session, as "HH:mm:ss". */
	public String getAverageTimePage(Calendar start, Calendar end);

	/** The average time from the first to the last page of a session, as "HH:mm:ss". */
	public String getAverageTimeSite(Calendar start, Calendar end);

	/** The pages visited per session. */
	public int getNumPageSession(Calendar start, Calendar end);

	@SuppressWarnings("rawtypes")
	public List searchVisitsForDate(Date start, Date end);

	@SuppressWarnings("rawtypes")
	public List searchVisitsForPages(Date start, Date end);

	@SuppressWarnings("rawtypes")
	public List searchVisitsForContents(Date start, Date end);

}
