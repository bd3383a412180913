/*
 * Stand-in for the host's statistics plugin (not in the repository): the queries over table
 * jpstats_statistics, whose moments are timestamps (column timestamp), given as texts
 * "yyyy-MM-dd HH:mm:ss.SSS", and whose date parts are texts (year, month, day, hour "HH:mm:ss"). Storing and loading the
 * visits, and the visits per content, are the subclass's.
 */
package com.taldaza.plugins.jpstats.aps.system.services.stats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.services.AbstractDAO;
import com.taldaza.aps.util.DateConverter;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.VisitsStat;

public abstract class StatsDAO extends AbstractDAO {

	public abstract List<StatsRecord> loadStatsRecord(Date first, Date last);

	public abstract void addStatsRecord(StatsRecord record);

	public abstract List<VisitsStat> searchVisitsForContents(Date start, Date end);

	public Calendar getFirstCalendarDay() {
		String first = this.jdbc().queryForObject("SELECT MIN(timestamp) FROM jpstats_statistics", String.class);
		if (null == first) return null;
		Calendar day = Calendar.getInstance();
		day.setTime(DateConverter.parseDate(first.substring(0, 10), "yyyy-MM-dd"));
		return day;
	}

	public void deleteStatsRecord(Date from, Date to) {
		this.jdbc().update("DELETE FROM jpstats_statistics WHERE timestamp >= ? AND timestamp <= ?", moment(from), moment(to));
	}

	public int getIPByDateInterval(Calendar start, Calendar end) {
		return this.jdbc().queryForObject("SELECT COUNT(DISTINCT ip) FROM jpstats_statistics WHERE timestamp >= ? AND timestamp <= ?",
				Integer.class, moment(start.getTime()), moment(end.getTime()));
	}

	public String getAverageTimePage(Calendar start, Calendar end) {
		long[] sessions = this.sessionTimes(start, end);
		return duration((sessions[2] == 0) ? 0 : sessions[0] / sessions[2]);
	}

	public String getAverageTimeSite(Calendar start, Calendar end) {
		long[] sessions = this.sessionTimes(start, end);
		return duration((sessions[1] == 0) ? 0 : sessions[0] / sessions[1]);
	}

	public int getNumPageSession(Calendar start, Calendar end) {
		long[] sessions = this.sessionTimes(start, end);
		return (sessions[1] == 0) ? 0 : (int) ((sessions[1] + sessions[2]) / sessions[1]);
	}

	/**
	 * The sessions of the interval: the sum of their lengths (first to last page, in
	 * milliseconds), their number, and the number of moves from a page to the next.
	 */
	private long[] sessionTimes(Calendar start, Calendar end) {
		long[] sums = new long[3];
		String[] session = new String[1];
		long[] firstLast = new long[2];
		this.jdbc().query("SELECT session_id, timestamp FROM jpstats_statistics WHERE timestamp >= ? AND timestamp <= ? ORDER BY session_id, timestamp", res -> {
			long time = res.getTimestamp(2).getTime();
			if (res.getString(1).equals(session[0])) {
				sums[2]++;
			} else {
				sums[0] += firstLast[1] - firstLast[0];
				sums[1]++;
				session[0] = res.getString(1);
				firstLast[0] = time;
			}
			firstLast[1] = time;
		}, moment(start.getTime()), moment(end.getTime()));
		sums[0] += firstLast[1] - firstLast[0];
		return sums;
	}

	/** The visits per day ("yyyy-MM-dd") of the days from start to end. */
	public List<VisitsStat> searchVisitsForDate(Date start, Date end) {
		return this.searchVisits("year || '-' || month || '-' || day", start, end);
	}

	/** The visits per page code of the days from start to end. */
	public List<VisitsStat> searchVisitsForPages(Date start, Date end) {
		return this.searchVisits("pagecode", start, end);
	}

	private List<VisitsStat> searchVisits(String what, Date start, Date end) {
		List<VisitsStat> visits = new ArrayList<VisitsStat>();
		this.jdbc().query("SELECT " + what + ", COUNT(*) FROM jpstats_statistics WHERE timestamp BETWEEN ? AND ? GROUP BY " + what, res -> {
			VisitsStat stat = new VisitsStat();
			stat.setId(res.getString(1));
			stat.setVisits(res.getInt(2));
			visits.add(stat);
		}, DateConverter.getFormattedDate(start, "yyyy-MM-dd 00:00:00.000"), DateConverter.getFormattedDate(end, "yyyy-MM-dd 23:59:59.999"));
		return visits;
	}

	private static String moment(Date date) {
		return DateConverter.getFormattedDate(date, "yyyy-MM-dd HH:mm:ss.SSS");
	}

	private static String duration(long millis) {
		long seconds = millis / 1000;
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	private JdbcTemplate jdbc() {
		return new JdbcTemplate(this.getDataSource());
	}

	public IContentManager getContentManager() {
		return _contentManager;
	}
	public void setContentManager(IContentManager contentManager) {
		this._contentManager = contentManager;
	}

	private IContentManager _contentManager;

}
