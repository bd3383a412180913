/*
 * Stand-in for the host's content plugin (not in the repository): a content type, by code and
 * description.
 */
package com.taldaza.plugins.jacms.aps.system.services.content.model;

public class SmallContentType {

	public String getCode() {
		return _code;
	}
	public void setCode(String code) {
		this._code = code;
	}

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}

	private String _code;
	private String _descr;

}
