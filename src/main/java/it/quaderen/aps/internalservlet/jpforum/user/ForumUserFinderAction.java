/*
 * Finds forum users whose account matches the submitted text and keeps only those that hold the
 * forum user, moderator or superuser role, returning their usernames. Matches come from the user
 * manager, while role holders come from the injected role manager, which getUsers casts to
 * IApsAuthorityManager, so that object must implement both interfaces. Any failure along the way
 * is logged and gives an empty result.
 */
package it.quaderen.aps.internalservlet.jpforum.user;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.authorization.authorizator.IApsAuthorityManager;
import com.taldaza.aps.system.services.role.IRoleManager;
import com.taldaza.aps.system.services.role.Role;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpforum.aps.internalServlet.actions.AbstractForumAction;
import com.taldaza.plugins.jpforum.aps.internalServlet.actions.user.IForumUserFinderAction;
import com.taldaza.plugins.jpforum.aps.system.services.section.Section;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class ForumUserFinderAction extends AbstractForumAction implements IForumUserFinderAction {

	@Override
	public List<String> getUsers() {
		List<String> users = new ArrayList<String>();
		try {
			List<String> usernames = this.getUsernames();
			// Each role's holders are fetched separately and reduced to usernames before the
			// results are merged.
			Role roleUser = this.getRoleManager().getRole("jpforum_roleUser");
			List<String> usersRoleUser = this.parseUsersList(((IApsAuthorityManager) this.getRoleManager()).getUsersByAuthority(roleUser));
			Role roleModerator = this.getRoleManager().getRole("jpforum_moderator");
			List<String> usersModerator = this.parseUsersList(((IApsAuthorityManager) this.getRoleManager()).getUsersByAuthority(roleModerator));
			Role roleSuperuser = this.getRoleManager().getRole("jpforum_superuser");
			List<String> usersSuperuser = this.parseUsersList(((IApsAuthorityManager) this.getRoleManager()).getUsersByAuthority(roleSuperuser));
			// The set merges the three role lists, so a user holding several roles appears once.
			Set<String> set = new HashSet<String>(usersRoleUser);
			set.addAll(usersRoleUser);
			set.addAll(usersModerator);
			set.addAll(usersSuperuser);
			List<String> utentiAmmessi = new ArrayList<String>(set);
			// only matching users that hold one of the forum roles
			users = ListUtils.intersection(usernames, utentiAmmessi);
		} catch (Throwable t) {
			// The result is assigned only after every step succeeds, so an exception, including a
			// failed cast, leaves the empty list.
			ApsSystemUtils.logThrowable(t, this, "getUsers");
		}
		return users;
	}
	
	private List<String> getUsernames() throws Throwable {
		List<String> usernames = new ArrayList<String>();
		// Each matching user is reduced to its username so it can be intersected with the role
		// holders.
		List<UserDetails> users = this.getUserManager().searchUsers(this.getText());
		for (int i=0; i < users.size(); i++) {
			usernames.add(users.get(i).getUsername());
		}
		return usernames;
	}
	
	private List<String> parseUsersList(List<UserDetails> users) {
		List<String> usernames = new ArrayList<String>();
		// A null or empty list of role holders contributes no names instead of failing.
		if (null != users && users.size() > 0) {
			for (int i=0; i < users.size(); i++) {
				usernames.add(users.get(i).getUsername());
			}
		}
		return usernames;
	}
	
	/**
	 * This action supplies neither breadcrumbs nor a current section and returns null for both.
	 */
	@Override
	public String[] getBreadCrumbs() {return null;}
	@Override
	public Section getCurrentSection() {return null;}
	
	public void setText(String text) {
		this._text = text;
	}
	public String getText() {
		return _text;
	}
	/**
	 * Search text passed to the user manager to choose candidate users.
	 */
	private String _text;
	
	
	public void setRoleManager(IRoleManager roleManager) {
		this._roleManager = roleManager;
	}
	public IRoleManager getRoleManager() {
		return this._roleManager;
	}
	
	/**
	 * Also used as an IApsAuthorityManager in getUsers, so the injected object must implement that
	 * interface too.
	 */
	private IRoleManager _roleManager;
	
}
