/*
 * Stand-in for the host's webmail plugin (not in the repository): the sender address of the user
 * of the session, his username in the mail domain of the portal.
 */
package com.taldaza.plugins.jpwebmail.aps.system.services.webmail;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.UserDetails;

public class CurrentDomainUserMailHelper {

	public String getEmailAddress(UserDetails currentUser) throws ApsSystemException {
		return currentUser.getUsername() + "@" + this.getDomainName();
	}

	public String getDomainName() {
		return _domainName;
	}
	public void setDomainName(String domainName) {
		this._domainName = domainName;
	}

	private String _domainName;

}
