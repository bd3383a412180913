package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.util;

import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import java.util.Comparator;

/**
 * Orders organization units by their title in the current language (the default language's one
 * when missing), then by code, so that distinct units with the same title are both kept in a
 * sorted set.
 */
public class OUComparator implements Comparator<OU> {

	public OUComparator(String currentLangCode, String defaultLangCode) {
		this._currentLangCode = currentLangCode;
		this._defaultLangCode = defaultLangCode;
	}

	@Override
	public int compare(OU ou1, OU ou2) {
		int result = this.getTitle(ou1).compareTo(this.getTitle(ou2));
		if (result == 0) {
			result = ou1.getCode().compareTo(ou2.getCode());
		}
		return result;
	}

	private String getTitle(OU ou) {
		String title = ou.getTitle(this._currentLangCode);
		if (null == title) {
			title = ou.getTitle(this._defaultLangCode);
		}
		return (null == title) ? "" : title;
	}

	private String _currentLangCode;
	private String _defaultLangCode;

}
