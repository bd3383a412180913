/*
 * Stand-in for the host's forum plugin (not in the repository): the screen that finds the forum's
 * users.
 */
package com.taldaza.plugins.jpforum.aps.internalServlet.actions.user;

import java.util.List;

public interface IForumUserFinderAction {

	public List<String> getUsers();

}
