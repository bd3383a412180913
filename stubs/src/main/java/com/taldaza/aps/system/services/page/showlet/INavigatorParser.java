/*
 * Stand-in for the host portal framework (not in the repository): turns a navigation spec into
 * the pages it names.
 */
package com.taldaza.aps.system.services.page.showlet;

import java.util.List;

import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.user.UserDetails;

public interface INavigatorParser {

	public List<NavigatorTarget> parseSpec(String spec, IPage currentPage, UserDetails currentUser);

}
