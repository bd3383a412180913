/*
 * Stand-in for the host portal framework (not in the repository): a manager of one kind of
 * authority, which tells who holds it and what a user holds.
 */
package com.taldaza.aps.system.services.authorization.authorizator;

import java.util.List;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.authorization.IApsAuthority;
import com.taldaza.aps.system.services.user.UserDetails;

public interface IApsAuthorityManager {

	public List<UserDetails> getUsersByAuthority(IApsAuthority authority) throws ApsSystemException;

	public List<IApsAuthority> getAuthoritiesByUser(UserDetails user) throws ApsSystemException;

}
