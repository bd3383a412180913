/*
 * Stand-in for the host portal framework (not in the repository): the labels of the public
 * site, by key and language.
 */
package com.taldaza.aps.system.services.i18n;

import com.taldaza.aps.system.exception.ApsSystemException;

public interface II18nManager {

	public String getLabel(String key, String langCode) throws ApsSystemException;

}
