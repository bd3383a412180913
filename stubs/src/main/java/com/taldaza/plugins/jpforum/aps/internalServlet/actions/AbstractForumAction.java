/*
 * Stand-in for the host's forum plugin (not in the repository): base of the forum's screens,
 * with the portal's users.
 */
package com.taldaza.plugins.jpforum.aps.internalServlet.actions;

import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jpforum.aps.system.services.section.Section;

public abstract class AbstractForumAction extends BaseAction {

	public abstract String[] getBreadCrumbs();

	public abstract Section getCurrentSection();

	protected IUserManager getUserManager() {
		return _userManager;
	}
	public void setUserManager(IUserManager userManager) {
		this._userManager = userManager;
	}

	private IUserManager _userManager;

}
