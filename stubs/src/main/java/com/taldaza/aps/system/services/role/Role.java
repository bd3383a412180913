/*
 * Stand-in for the host portal framework (not in the repository): a role, which grants
 * permissions.
 */
package com.taldaza.aps.system.services.role;

import java.util.HashSet;
import java.util.Set;

import com.taldaza.aps.system.services.authorization.IApsAuthority;

public class Role implements IApsAuthority {

	@Override
	public String getAuthority() {
		return this.getName();
	}

	public boolean hasPermission(String permission) {
		return this._permissions.contains(permission);
	}

	public void addPermission(String permission) {
		this._permissions.add(permission);
	}

	public String getName() {
		return _name;
	}
	public void setName(String name) {
		this._name = name;
	}

	public static final String SUPERUSER_PERMISSION = "superuser";

	private String _name;
	private Set<String> _permissions = new HashSet<String>();

}
