/*
 * Value object that extends ContentReport with a newsletter id, a send date and a subject, each
 * kept in a private field behind a plain getter and setter.
 */
package it.quaderen.aps.system.services.newsletter.model;

import java.util.Date;

public class NewsletterContentReportVO extends ContentReport {

	public int getNewsletterId() {
		return _newsletterId;
	}
	public void setNewsletterId(int newsletterId) {
		this._newsletterId = newsletterId;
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

	private int _newsletterId;
	/**
	 * The setter stores the given Date reference and the getter returns that same reference.
	 */
	private Date _sendDate;
	private String _subject;
}
