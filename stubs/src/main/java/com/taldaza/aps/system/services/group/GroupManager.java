/*
 * Stand-in for the host portal framework (not in the repository): the groups of table
 * authgroups, and who holds them (table authusergroups).
 */
package com.taldaza.aps.system.services.group;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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

public class GroupManager extends AbstractService implements IGroupManager, IApsAuthorityManager {

	@Override
	public void init() throws Exception {
		Map<String, Group> groups = new LinkedHashMap<String, Group>();
		new JdbcTemplate(this.getDataSource()).query("SELECT groupname, descr FROM authgroups ORDER BY groupname", res -> {
			Group group = new Group();
			group.setName(res.getString(1));
			group.setDescr(res.getString(2));
			groups.put(group.getName(), group);
		});
		this._groups = groups;
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + groups.size() + " groups");
	}

	@Override
	public Group getGroup(String name) {
		return this._groups.get(name);
	}

	@Override
	public void addGroup(Group group) throws ApsSystemException {
		try {
			new JdbcTemplate(this.getDataSource()).update("INSERT INTO authgroups (groupname, descr) VALUES (?, ?)", group.getName(), group.getDescr());
		} catch (Throwable t) {
			throw new ApsSystemException("Error adding group " + group.getName(), t);
		}
		this._groups.put(group.getName(), group);
	}

	@Override
	public List<UserDetails> getUsersByAuthority(IApsAuthority authority) throws ApsSystemException {
		List<UserDetails> users = new ArrayList<UserDetails>();
		for (String username : new JdbcTemplate(this.getDataSource()).queryForList("SELECT username FROM authusergroups WHERE groupname = ?", String.class, authority.getAuthority())) {
			users.add(this.getUserManager().getUser(username));
		}
		return users;
	}

	@Override
	public List<IApsAuthority> getAuthoritiesByUser(UserDetails user) {
		List<IApsAuthority> authorities = new ArrayList<IApsAuthority>();
		for (String name : new JdbcTemplate(this.getDataSource()).queryForList("SELECT groupname FROM authusergroups WHERE username = ?", String.class, user.getUsername())) {
			authorities.add(this.getGroup(name));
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

	private Map<String, Group> _groups;
	private IUserManager _userManager;
	private DataSource _dataSource;

}
