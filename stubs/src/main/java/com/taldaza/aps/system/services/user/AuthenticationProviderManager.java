/*
 * Stand-in for the host portal framework (not in the repository): logs a user in, giving him
 * the authorities that each authority manager (groups, roles) holds for him.
 */
package com.taldaza.aps.system.services.user;

import java.util.List;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.authorization.IApsAuthority;
import com.taldaza.aps.system.services.authorization.authorizator.IApsAuthorityManager;

public class AuthenticationProviderManager extends AbstractService {

	@Override
	public void init() throws Exception {}

	public UserDetails getUser(String username, String password) throws ApsSystemException {
		UserDetails user = this.getUserManager().getUser(username, password);
		if (null != user) {
			this.addUserAuthorizations(user);
		}
		return user;
	}

	protected void addUserAuthorizations(UserDetails user) throws ApsSystemException {
		for (IApsAuthorityManager authorizator : this.getAuthorizators()) {
			for (IApsAuthority authority : authorizator.getAuthoritiesByUser(user)) {
				user.addAutority(authority);
			}
		}
	}

	protected IUserManager getUserManager() {
		return _userManager;
	}
	public void setUserManager(IUserManager userManager) {
		this._userManager = userManager;
	}

	protected List<IApsAuthorityManager> getAuthorizators() {
		return _authorizators;
	}
	public void setAuthorizators(List<IApsAuthorityManager> authorizators) {
		this._authorizators = authorizators;
	}

	private IUserManager _userManager;
	private List<IApsAuthorityManager> _authorizators;

}
