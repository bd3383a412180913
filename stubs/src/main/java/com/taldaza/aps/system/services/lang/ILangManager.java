/*
 * Stand-in for the host portal framework (not in the repository): the languages of the portal.
 */
package com.taldaza.aps.system.services.lang;

import java.util.List;

public interface ILangManager {

	public Lang getLang(String code);

	public Lang getDefaultLang();

	public List<Lang> getLangs();

}
