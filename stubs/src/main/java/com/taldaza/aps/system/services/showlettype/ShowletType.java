/*
 * Stand-in for the host portal framework (not in the repository): a kind of showlet, drawn by
 * its JSP.
 */
package com.taldaza.aps.system.services.showlettype;

public class ShowletType {

	public String getCode() {
		return _code;
	}
	public void setCode(String code) {
		this._code = code;
	}

	public String getJspPath() {
		return _jspPath;
	}
	public void setJspPath(String jspPath) {
		this._jspPath = jspPath;
	}

	private String _code;
	private String _jspPath;

}
