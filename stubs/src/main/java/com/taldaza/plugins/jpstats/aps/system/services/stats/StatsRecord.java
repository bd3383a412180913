/*
 * Stand-in for the host's statistics plugin (not in the repository): one page visit, at the
 * moment given, with the date parts in the text forms stored in table jpstats_statistics.
 */
package com.taldaza.plugins.jpstats.aps.system.services.stats;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StatsRecord {

	public StatsRecord(Calendar date) {
		this._date = date;
	}

	/** The moment as "yyyy-MM-dd HH:mm:ss.SSS", as the timestamp column reads it. */
	public String getTimestamp() {
		return this.format("yyyy-MM-dd HH:mm:ss.SSS");
	}

	public String getYear() {
		return this.format("yyyy");
	}

	/** The month, 1 to 12 (two digits). */
	public String getMonth() {
		return this.format("MM");
	}

	public String getDay() {
		return this.format("dd");
	}

	/** The time of day as "HH:mm:ss". */
	public String getHour() {
		return this.format("HH:mm:ss");
	}

	private String format(String pattern) {
		return new SimpleDateFormat(pattern).format(this._date.getTime());
	}

	public String getIp() {
		return _ip;
	}
	public void setIp(String ip) {
		this._ip = ip;
	}

	public String getSessionId() {
		return _sessionId;
	}
	public void setSessionId(String sessionId) {
		this._sessionId = sessionId;
	}

	public String getPageCode() {
		return _pageCode;
	}
	public void setPageCode(String pageCode) {
		this._pageCode = pageCode;
	}

	public String getUseragent() {
		return _useragent;
	}
	public void setUseragent(String useragent) {
		this._useragent = useragent;
	}

	public String getBrowserLang() {
		return _browserLang;
	}
	public void setBrowserLang(String browserLang) {
		this._browserLang = browserLang;
	}

	public String getContentId() {
		return _contentId;
	}
	public void setContentId(String contentId) {
		this._contentId = contentId;
	}

	private Calendar _date;
	private String _ip;
	private String _sessionId;
	private String _pageCode;
	private String _useragent;
	private String _browserLang;
	private String _contentId;

}
