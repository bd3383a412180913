/*
 * Reads and writes rows of the jpstats_statistics table: one insert per recorded visit, a load of
 * the rows between two instants, and a per-content hit count whose rows are enriched with
 * descriptions from the content manager. Each public method opens its own connection with the
 * inherited getConnection, passes any Throwable to processDaoException and releases its resources
 * in the finally block through closeDaoResources. Loaded records get their date from the separate
 * year, month, day and hour columns, through createStatsRecord and extractRecordDate, not from the
 * timestamp column.
 */
package it.quaderen.plugins.jpstats.aps.system.services.stats;

import com.taldaza.aps.util.DateConverter;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;
import com.taldaza.plugins.jacms.aps.system.services.content.model.SmallContentType;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsDAO;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.ContentStatistic;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.VisitsStat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO per il recupero dei dati di statistica.
 *
 */
public class CaStatsDAO extends StatsDAO {

    /**
     * Placeholders follow the column order, from 1 for ip to 11 for useragent, and every value is
     * bound as a string, so this list must stay in step with the setString calls in
     * addStatsRecord.
     */
    private final String ADD_RECORD = "INSERT INTO jpstats_statistics (ip, session_id, timestamp, year, month, day, hour, pagecode, browserlang, content, useragent) VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ?, ?)";

    /**
     * Both bounds are inclusive, and rows come back newest first.
     */
    private final String LOAD_RECORDS = "SELECT ip, session_id, timestamp, year, month, day, hour, pagecode, browserlang, content, useragent FROM jpstats_statistics WHERE timestamp >= ? AND timestamp <= ? ORDER BY timestamp DESC";

    /**
     * Rows without a content id are left out; each remaining id gives one row with its visit
     * count, most visited first.
     */
    private final String SEARCH_CONTENT_VISITS = "SELECT content, COUNT(*) AS hits FROM jpstats_statistics WHERE (timestamp BETWEEN ? AND ?) AND content IS NOT NULL GROUP BY content ORDER BY hits DESC";

    /**
     * Carica i dati di statistica nell'intervallo di date.
     *
     * @param firstCalendarDay La data iniziale .
     * @param lastCalendarDay La data finale.
     * @return I dati di statistica.
     */
    @Override
    public List<StatsRecord> loadStatsRecord(Date firstCalendarDay, Date lastCalendarDay) {
        List<StatsRecord> statsRecords = new ArrayList<StatsRecord>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Timestamp.toString gives text such as "2020-03-05 14:07:00.0", and it is bound as a
        // string, so the range test depends on how the database compares this text with the
        // timestamp column.
        String min = new Timestamp(firstCalendarDay.getTime()).toString();
        String max = new Timestamp(lastCalendarDay.getTime()).toString();
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement(this.LOAD_RECORDS);
            ps.setString(1, min);
            ps.setString(2, max);
            rs = ps.executeQuery();
            while (rs.next()) {
                statsRecords.add(this.createStatsRecord(rs));
            }
        } catch (Throwable t) {
            // If processDaoException returns rather than throws, the list still holds the rows
            // read before the failure.
            this.processDaoException(t, "Error getting Ip address ", "loadStatsRecord");
        } finally {
            this.closeDaoResources(rs, ps, conn);
        }
        return statsRecords;
    }

    /**
     * Aggiunge al database un record di statistica.
     *
     * @param statsRecord Il record di statistica.
     */
    @Override
    public void addStatsRecord(StatsRecord statsRecord) {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            // Auto-commit is off, so the insert is only made durable by the explicit commit after
            // executeUpdate.
            conn.setAutoCommit(false);
            ps = conn.prepareStatement(this.ADD_RECORD);
            ps.setString(1, statsRecord.getIp());
            ps.setString(2, statsRecord.getSessionId());
            ps.setString(3, statsRecord.getTimestamp());
            ps.setString(4, statsRecord.getYear());
            ps.setString(5, statsRecord.getMonth());
            ps.setString(6, statsRecord.getDay());
            ps.setString(7, statsRecord.getHour());
            ps.setString(8, statsRecord.getPageCode());
            ps.setString(9, statsRecord.getBrowserLang());
            ps.setString(10, statsRecord.getContentId());
            ps.setString(11, statsRecord.getUseragent());
            ps.executeUpdate();
            conn.commit();
        } catch (Throwable t) {
            this.processDaoException(t, "Error adding a statistic record", "addStatsRecord");
        } finally {
            this.closeDaoResources(null, ps, conn);
        }
    }

    /**
     * Restituisce le statistiche aggregate per contenuti visitati.
     *
     * @param start Limite iniziale.
     * @param end Limite finale.
     * @return La lista delle statistiche.
     */
    @Override
    public List<VisitsStat> searchVisitsForContents(Date start, Date end) {
        List<VisitsStat> statistics = new ArrayList<VisitsStat>();
        Connection conn = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement(SEARCH_CONTENT_VISITS);
            // The start date is widened to the first millisecond of its day and the end date to
            // the last one, so a call with the same day for both bounds counts that whole day,
            // from 00:00:00.000 to 23:59:59.999.
            ps.setString(1, DateConverter.getFormattedDate(start, "yyyy-MM-dd 00:00:00.000"));
            ps.setString(2, DateConverter.getFormattedDate(end, "yyyy-MM-dd 23:59:59.999"));
            rs = ps.executeQuery();
            IContentManager contentManager = this.getContentManager();
            // The content types are read once as a map keyed by type code, so each row needs only
            // a lookup.
            Map<String, SmallContentType> contentTypes = contentManager.getSmallContentTypesMap();
            while (rs.next()) {
                ContentStatistic stat = new ContentStatistic();
                String id = rs.getString(1);
                stat.setId(id);
                ContentRecordVO contentRec = contentManager.loadContentVO(id);
                // When no content record matches the id, the id itself is used as the description
                // and the type stays unset.
                if (contentRec == null) {
                    stat.setDescr(id);
                } else {
                    SmallContentType contentType = contentTypes.get(contentRec.getTypeCode());
                    stat.setDescr(contentRec.getDescr());
                    stat.setType(contentType.getDescr());
                }
                // Column 2 is the COUNT(*) value, aliased as hits.
                stat.setVisits(new Integer(rs.getInt(2)));
                statistics.add(stat);
            }
        } catch (Throwable t) {
            this.processDaoException(t, "Error searching visits for contents", "searchVisitsForContents");
        } finally {
            this.closeDaoResources(rs, ps, conn);
        }
        return statistics;
    }

    /**
     * Only the date fields, ip, session id, page code, user agent, browser language and content id
     * are copied; the stored timestamp text is not read back.
     */
    private StatsRecord createStatsRecord(ResultSet result) throws Throwable {
        Calendar recordDate = this.extractRecordDate(result);
        StatsRecord stsRecord = new StatsRecord(recordDate);
        stsRecord.setIp(result.getString("ip"));
        stsRecord.setSessionId(result.getString("session_id"));
        stsRecord.setPageCode(result.getString("pagecode"));
        stsRecord.setUseragent(result.getString("useragent"));
        stsRecord.setBrowserLang(result.getString("browserlang"));
        stsRecord.setContentId(result.getString("content"));
        return stsRecord;
    }

    /**
     * Restituisce la data in cui è avvenuto l'accesso alla pagina.
     *
     * @param result Il ResultSet di riferimento
     * @return La data
     * @throws SQLException
     */
    private Calendar extractRecordDate(ResultSet result) throws SQLException {
        Calendar recordDate = Calendar.getInstance();
        String yearS = result.getString("year");
        String monthS = result.getString("month");
        String dayOfMonthS = result.getString("day");
        String timeS = result.getString("hour");
        recordDate.set(Calendar.YEAR, Integer.parseInt(yearS));
        // Stored months count from 1 while Calendar.MONTH counts from 0, so a stored "03" becomes
        // Calendar.MARCH, which is 2.
        recordDate.set(Calendar.MONTH, Integer.parseInt(monthS) - 1);
        recordDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayOfMonthS));
        //Sostituzione pattern per esclusione millisecondi
        String[] timeArray = timeS.split(":");
        // The hour column is expected as hh:mm:ss, so "14:07:33" sets 14, 7 and 33; any other
        // shape leaves hour, minute and second at the current time from Calendar.getInstance.
        // Milliseconds are never set, so they always keep the current instant's value.
        if ( timeArray.length == 3 ) {
            recordDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeArray[0].trim()));
            recordDate.set(Calendar.MINUTE, Integer.parseInt(timeArray[1].trim()));
            recordDate.set(Calendar.SECOND, Integer.parseInt(timeArray[2].trim()));
        }
        return recordDate;
    }

}
