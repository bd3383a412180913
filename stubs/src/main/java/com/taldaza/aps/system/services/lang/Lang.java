/*
 * Stand-in for the host portal framework (not in the repository): a language of the portal.
 */
package com.taldaza.aps.system.services.lang;

public class Lang {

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

	public boolean isDefault() {
		return _default;
	}
	public void setDefault(boolean def) {
		this._default = def;
	}

	private String _code;
	private String _descr;
	private boolean _default;

}
