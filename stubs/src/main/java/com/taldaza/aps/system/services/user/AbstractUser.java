/*
 * Stand-in for the host portal framework (not in the repository): base of the users.
 */
package com.taldaza.aps.system.services.user;

import java.util.ArrayList;
import java.util.List;

import com.taldaza.aps.system.services.authorization.IApsAuthority;

public abstract class AbstractUser implements UserDetails {

	@Override
	public String getUsername() {
		return _username;
	}
	public void setUsername(String username) {
		this._username = username;
	}

	public String getPassword() {
		return _password;
	}
	public void setPassword(String password) {
		this._password = password;
	}

	@Override
	public IApsAuthority[] getAuthorities() {
		return this._authorities.toArray(new IApsAuthority[this._authorities.size()]);
	}

	@Override
	public void addAutority(IApsAuthority authority) {
		this._authorities.add(authority);
	}

	@Override
	public String toString() {
		return this.getUsername();
	}

	private String _username;
	private String _password;
	private List<IApsAuthority> _authorities = new ArrayList<IApsAuthority>();

}
