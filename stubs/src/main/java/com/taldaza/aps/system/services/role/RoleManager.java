/*
 * Stand-in for the host portal framework (not in the repository): the roles of table authroles
 * with their permissions (table authrolepermissions), and who holds them (table authuserroles).
 */
package com.taldaza.aps.system.services.role;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.authorization.IApsAuthority;
import com.taldaza.aps.system.services.authorization.authorizator.IApsAuthorityManager;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.system.services.user.UserDetails;

public class RoleManager extends AbstractService implements IRoleManager, IApsAuthorityManager {

	@Override
	public void init() throws Exception {
		Map<String, Role> roles = new HashMap<String, Role>();
		JdbcTemplate jdbc = new JdbcTemplate(this.getDataSource());
		jdbc.query("SELECT rolename FROM authroles", res -> {
			Role role = new Role();
			role.setName(res.getString(1));
			roles.put(role.getName(), role);
		});
		jdbc.query("SELECT rolename, permission FROM authrolepermissions", res -> {
			roles.get(res.getString(1)).addPermission(res.getString(2));
		});
		this._roles = roles;
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + roles.size() + " roles");
	}

	@Override
	public Role getRole(String name) {
		return this._roles.get(name);
	}

	@Override
	public List<UserDetails> getUsersByAuthority(IApsAuthority authority) throws ApsSystemException {
		List<UserDetails> users = new ArrayList<UserDetails>();
		if (null == authority) return users;
		for (String username : new JdbcTemplate(this.getDataSource()).queryForList("SELECT username FROM authuserroles WHERE rolename = ?", String.class, authority.getAuthority())) {
			users.add(this.getUserManager().getUser(username));
		}
		return users;
	}

	@Override
	public List<IApsAuthority> getAuthoritiesByUser(UserDetails user) {
		List<IApsAuthority> authorities = new ArrayList<IApsAuthority>();
		for (String name : new JdbcTemplate(this.getDataSource()).queryForList("SELECT rolename FROM authuserroles WHERE username = ?", String.class, user.getUsername())) {
			authorities.add(this.getRole(name));
		}
		return authorities;
	}

	protected IUserManager getUserManager() {
		return _userManager;
	}
	public void setUserManager(IUserManager userManager) {
		this._userManager = userManager;
	}

	public DataSource getDataSource() {
		return _dataSource;
	}
	public void setDataSource(DataSource dataSource) {
		this._dataSource = dataSource;
	}

	private Map<String, Role> _roles;
	private IUserManager _userManager;
	private DataSource _dataSource;

}
