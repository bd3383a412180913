/*
 * Stand-in for the host portal framework (not in the repository): a group of users, which pages
 * and contents belong to.
 */
package com.taldaza.aps.system.services.group;

import com.taldaza.aps.system.services.authorization.IApsAuthority;

public class Group implements IApsAuthority {

	@Override
	public String getAuthority() {
		return this.getName();
	}

	public String getName() {
		return _name;
	}
	public void setName(String name) {
		this._name = name;
	}

	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}

	public static final String FREE_GROUP_NAME = "free";
	public static final String ADMINS_GROUP_NAME = "administrators";

	private String _name;
	private String _descr;

}
