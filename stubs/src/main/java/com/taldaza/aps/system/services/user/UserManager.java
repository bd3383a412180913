/*
 * Stand-in for the host portal framework (not in the repository): the users of table authusers.
 */
package com.taldaza.aps.system.services.user;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

import com.taldaza.aps.system.services.AbstractService;

public class UserManager extends AbstractService implements IUserManager {

	@Override
	public void init() throws Exception {}

	@Override
	public UserDetails getUser(String username) {
		List<UserDetails> users = this.query("WHERE username = ?", username);
		return users.isEmpty() ? null : users.get(0);
	}

	@Override
	public UserDetails getUser(String username, String password) {
		User user = (User) this.getUser(username);
		return (null != user && password.equals(user.getPassword())) ? user : null;
	}

	@Override
	public List<UserDetails> getUsers() {
		return this.query("");
	}

	@Override
	public List<UserDetails> searchUsers(String text) {
		if (null == text) return this.getUsers();
		return this.query("WHERE LOWER(username) LIKE ?", "%" + text.toLowerCase() + "%");
	}

	private List<UserDetails> query(String where, Object... args) {
		RowMapper<UserDetails> mapper = (res, row) -> {
			User user = new User();
			user.setUsername(res.getString(1));
			user.setPassword(res.getString(2));
			return user;
		};
		return new JdbcTemplate(this.getDataSource()).query("SELECT username, passwd FROM authusers " + where + " ORDER BY username", mapper, args);
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private DataSource _dataSource;

}
