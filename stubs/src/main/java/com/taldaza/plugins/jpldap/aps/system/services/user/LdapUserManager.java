/*
 * Stand-in for the host's directory plugin (not in the repository): the users of the directory
 * (plain table jpldap_directory: uid, userpassword, cn, mail) as LdapUser, then the portal's own
 * users (table authusers) as the core user manager gives them.
 */
package com.taldaza.plugins.jpldap.aps.system.services.user;

import java.util.List;

import javax.naming.directory.Attributes;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.system.services.user.UserManager;

public class LdapUserManager extends UserManager {

	@Override
	public UserDetails getUser(String username) {
		List<LdapUser> users = this.queryDirectory("WHERE uid = ?", username);
		return users.isEmpty() ? super.getUser(username) : users.get(0);
	}

	/**
	 * A user of the directory is checked against his directory password only, which his user
	 * object doesn't carry.
	 */
	@Override
	public UserDetails getUser(String username, String password) {
		if (this.queryDirectory("WHERE uid = ?", username).isEmpty()) {
			return super.getUser(username, password);
		}
		List<LdapUser> users = this.queryDirectory("WHERE uid = ? AND userpassword = ?", username, password);
		return users.isEmpty() ? null : users.get(0);
	}

	@Override
	public List<UserDetails> getUsers() {
		List<UserDetails> users = super.getUsers();
		users.addAll(this.queryDirectory(""));
		return users;
	}

	private List<LdapUser> queryDirectory(String where, Object... args) {
		RowMapper<LdapUser> mapper = (res, row) -> {
			LdapUser user = new LdapUser();
			user.setUsername(res.getString(1));
			Attributes attributes = user.getAttributes();
			if (null != res.getString(2)) {
				attributes.put("cn", res.getString(2));
			}
			if (null != res.getString(3)) {
				attributes.put("mail", res.getString(3));
			}
			return user;
		};
		return new JdbcTemplate(this.getDataSource()).query("SELECT uid, cn, mail FROM jpldap_directory " + where + " ORDER BY uid", mapper, args);
	}

}
