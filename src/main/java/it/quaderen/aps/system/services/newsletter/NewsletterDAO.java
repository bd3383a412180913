/*
 * Stores the newsletter queue and the reports of sent newsletters through JDBC, using the SQL
 * constants at the bottom. Single-row queue changes and id lists go through the two private
 * helpers, which each open and release their own connection. cleanContentQueue and
 * addNewsletterReport instead run several statements on one connection with auto-commit off,
 * commit at the end and roll back on any failure. New report ids come from getNextId inside that
 * same transaction. loadContentReport joins a content's rows to their newsletter to find its
 * latest sending, and existsContentReport reuses it.
 */
package it.quaderen.aps.system.services.newsletter;

import it.quaderen.aps.system.services.newsletter.model.ContentReport;
import it.quaderen.aps.system.services.newsletter.model.NewsletterContentReportVO;
import it.quaderen.aps.system.services.newsletter.model.NewsletterReport;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import com.taldaza.aps.system.services.AbstractDAO;

/**
 * Queue of the contents waiting for the newsletter (table jpnewsletter_queue) and reports of the
 * sent newsletters (jpnewsletter_reports) with their contents (jpnewsletter_contentreports).
 */
public class NewsletterDAO extends AbstractDAO implements INewsletterDAO {

	@Override
	public void addContentToQueue(String contentId) {
		// Both single-row queue changes share executeUpdate; the method name passed along only
		// labels the error.
		this.executeUpdate(ADD_TO_QUEUE, contentId, "addContentToQueue");
	}

	@Override
	public void deleteContentFromQueue(String contentId) {
		this.executeUpdate(DELETE_FROM_QUEUE, contentId, "deleteContentFromQueue");
	}

	@Override
	public List<String> loadContentQueue() {
		return this.loadIds(LOAD_QUEUE, "loadContentQueue");
	}

	@Override
	public void cleanContentQueue(List<String> contentIds) {
		Connection conn = null;
		PreparedStatement stat = null;
		try {
			conn = this.getConnection();
			// With auto-commit off the deletes form one unit: either every listed id leaves the
			// queue at the commit, or the rollback below keeps them all.
			conn.setAutoCommit(false);
			stat = conn.prepareStatement(DELETE_FROM_QUEUE);
			for (String contentId : contentIds) {
				stat.setString(1, contentId);
				// Each id adds one batch entry, so an empty list adds none; an id that is not in
				// the queue matches no row.
				stat.addBatch();
			}
			stat.executeBatch();
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Errore nella pulizia della coda", "cleanContentQueue");
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}

	@Override
	public void addNewsletterReport(NewsletterReport report) {
		Connection conn = null;
		PreparedStatement stat = null;
		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);
			// The id is set on the passed report itself, so the caller can read it afterwards; it
			// is read on the same connection before the insert.
			report.setId(this.getNextId(conn, NEXT_REPORT_ID));
			stat = conn.prepareStatement(ADD_REPORT);
			stat.setInt(1, report.getId());
			stat.setString(2, report.getSubject());
			stat.setTimestamp(3, new Timestamp(report.getSendDate().getTime()));
			stat.executeUpdate();
			// Closed here because stat is reassigned below and the finally block only sees the
			// last statement.
			stat.close();
			// Content report ids start one past the current maximum and grow by one per content:
			// with a maximum of 7 and three contents they get 8, 9 and 10.
			int contentReportId = this.getNextId(conn, NEXT_CONTENT_REPORT_ID);
			stat = conn.prepareStatement(ADD_CONTENT_REPORT);
			for (ContentReport contentReport : report.getContentReports()) {
				contentReport.setId(contentReportId++);
				stat.setInt(1, contentReport.getId());
				// Each content row points to the report id set above, which is the link the join
				// in LOAD_CONTENT_REPORT follows.
				stat.setInt(2, report.getId());
				stat.setString(3, contentReport.getContentId());
				stat.addBatch();
			}
			stat.executeBatch();
			// The report row and all its content rows are committed together; any failure rolls
			// back both.
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Errore nel salvataggio del report della newsletter", "addNewsletterReport");
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}

	/**
	 * The report of the newsletter that last sent the content, or null when it was never sent.
	 */
	@Override
	public NewsletterContentReportVO loadContentReport(String referenceId) {
		NewsletterContentReportVO report = null;
		Connection conn = null;
		PreparedStatement stat = null;
		ResultSet res = null;
		try {
			conn = this.getConnection();
			stat = conn.prepareStatement(LOAD_CONTENT_REPORT);
			stat.setString(1, referenceId);
			res = stat.executeQuery();
			// Only the first row is read. The query sorts by send date and then report id, both
			// descending, so a content sent twice gives the later newsletter, or the higher id
			// when the dates are equal.
			if (res.next()) {
				report = new NewsletterContentReportVO();
				report.setId(res.getInt(1));
				report.setContentId(res.getString(2));
				report.setNewsletterId(res.getInt(3));
				report.setSendDate(res.getTimestamp(4));
				report.setSubject(res.getString(5));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore nel caricamento del report del contenuto", "loadContentReport");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return report;
	}

	@Override
	public List<String> loadSentContentIds() {
		return this.loadIds(LOAD_SENT_IDS, "loadSentContentIds");
	}

	@Override
	public boolean existsContentReport(String referenceId) {
		// Relies on loadContentReport returning null when the join finds no row.
		return null != this.loadContentReport(referenceId);
	}

	private void executeUpdate(String query, String contentId, String methodName) {
		Connection conn = null;
		PreparedStatement stat = null;
		try {
			conn = this.getConnection();
			stat = conn.prepareStatement(query);
			stat.setString(1, contentId);
			stat.executeUpdate();
		} catch (Throwable t) {
			processDaoException(t, "Errore nell'aggiornamento della coda", methodName);
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}

	/**
	 * Reads the first column of every row; a query with no rows gives an empty list, not null.
	 */
	private List<String> loadIds(String query, String methodName) {
		List<String> contentIds = new ArrayList<String>();
		Connection conn = null;
		PreparedStatement stat = null;
		ResultSet res = null;
		try {
			conn = this.getConnection();
			stat = conn.prepareStatement(query);
			res = stat.executeQuery();
			while (res.next()) {
				contentIds.add(res.getString(1));
			}
		} catch (Throwable t) {
			processDaoException(t, "Errore nel caricamento dei contenuti", methodName);
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return contentIds;
	}

	/**
	 * MAX + 1, read in the transaction of the insert; an empty table gives NULL, read as 0.
	 */
	private int getNextId(Connection conn, String query) throws Exception {
		PreparedStatement stat = null;
		ResultSet res = null;
		try {
			stat = conn.prepareStatement(query);
			res = stat.executeQuery();
			res.next();
			return res.getInt(1) + 1;
		} finally {
			closeDaoResources(res, stat);
		}
	}

	private static final String ADD_TO_QUEUE = "INSERT INTO jpnewsletter_queue (contentid) VALUES ( ? )";
	private static final String DELETE_FROM_QUEUE = "DELETE FROM jpnewsletter_queue WHERE contentid = ? ";
	/**
	 * Sorting by content id sets the order in which queued contents appear in the mail the manager
	 * builds.
	 */
	private static final String LOAD_QUEUE = "SELECT contentid FROM jpnewsletter_queue ORDER BY contentid";
	private static final String NEXT_REPORT_ID = "SELECT MAX(id) FROM jpnewsletter_reports";
	private static final String NEXT_CONTENT_REPORT_ID = "SELECT MAX(id) FROM jpnewsletter_contentreports";
	private static final String ADD_REPORT = "INSERT INTO jpnewsletter_reports (id, subject, senddate) VALUES ( ? , ? , ? )";
	private static final String ADD_CONTENT_REPORT = "INSERT INTO jpnewsletter_contentreports (id, newsletterid, contentid) VALUES ( ? , ? , ? )";
	private static final String LOAD_CONTENT_REPORT =
			"SELECT c.id, c.contentid, r.id, r.senddate, r.subject FROM jpnewsletter_contentreports c "
			+ "INNER JOIN jpnewsletter_reports r ON r.id = c.newsletterid WHERE c.contentid = ? ORDER BY r.senddate DESC, r.id DESC";
	/**
	 * DISTINCT lists a content sent in several newsletters only once.
	 */
	private static final String LOAD_SENT_IDS = "SELECT DISTINCT contentid FROM jpnewsletter_contentreports ORDER BY contentid";

}
