/*
 * Stand-in for the host portal framework (not in the repository): reads "<spec>[.<operator>]",
 * spec "current", operator "path" (root first), and keeps the pages the user may see.
 */
package com.taldaza.aps.system.services.page.showlet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.user.UserDetails;

public class NavigatorParser extends AbstractService implements INavigatorParser {

	@Override
	public void init() throws Exception {}

	@Override
	public List<NavigatorTarget> parseSpec(String spec, IPage currentPage, UserDetails currentUser) {
		String[] parts = spec.split("\\.");
		IPage page = currentPage;
		LinkedList<IPage> pages = new LinkedList<IPage>();
		pages.add(page);
		if (parts.length > 1 && parts[1].equals(NavigatorExpression.OPERATORS[2])) {
			while (!page.getCode().equals(page.getParentCode())) {
				page = page.getParent();
				pages.addFirst(page);
			}
		}
		List<NavigatorTarget> targets = new ArrayList<NavigatorTarget>();
		for (int i = 0; i < pages.size(); i++) {
			IPage target = pages.get(i);
			if (Group.FREE_GROUP_NAME.equals(target.getGroup()) || this.getAuthorizationManager().isAuthOnGroup(currentUser, target.getGroup())) {
				targets.add(new NavigatorTarget(target, i));
			}
		}
		return targets;
	}

	protected IAuthorizationManager getAuthorizationManager() {
		return _authorizationManager;
	}
	public void setAuthorizationManager(IAuthorizationManager authorizationManager) {
		this._authorizationManager = authorizationManager;
	}

	private IAuthorizationManager _authorizationManager;

}
