package it.quaderen.aps.system.services.newsletter.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Report of a sent newsletter: its send date, its subject and a report for each content it
 * carried.
 */
public class NewsletterReport {

	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}

	public Date getSendDate() {
		return _sendDate;
	}
	public void setSendDate(Date sendDate) {
		this._sendDate = sendDate;
	}

	public String getSubject() {
		return _subject;
	}
	public void setSubject(String subject) {
		this._subject = subject;
	}

	public List<ContentReport> getContentReports() {
		return _contentReports;
	}
	public void addContentReport(ContentReport contentReport) {
		this._contentReports.add(contentReport);
	}

	private int _id;
	private Date _sendDate;
	private String _subject;
	private List<ContentReport> _contentReports = new ArrayList<ContentReport>();
}
