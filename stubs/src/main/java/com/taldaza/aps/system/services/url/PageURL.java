/*
 * Stand-in for the host portal framework (not in the repository): the parts of the URL of a
 * portal page: language, page and parameters.
 */
package com.taldaza.aps.system.services.url;

import java.util.LinkedHashMap;
import java.util.Map;

public class PageURL {

	public String getLangCode() {
		return _langCode;
	}
	public void setLangCode(String langCode) {
		this._langCode = langCode;
	}

	public String getPageCode() {
		return _pageCode;
	}
	public void setPageCode(String pageCode) {
		this._pageCode = pageCode;
	}

	public Map<String, String> getParams() {
		return _params;
	}
	public void addParam(String name, String value) {
		this._params.put(name, value);
	}

	private String _langCode;
	private String _pageCode;
	private Map<String, String> _params = new LinkedHashMap<String, String>();

}
