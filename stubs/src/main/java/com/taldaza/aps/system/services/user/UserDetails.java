/*
 * Stand-in for the host portal framework (not in the repository): the user of a session, with
 * the groups and roles he holds.
 */
package com.taldaza.aps.system.services.user;

import com.taldaza.aps.system.services.authorization.IApsAuthority;

public interface UserDetails {

	public String getUsername();

	public IApsAuthority[] getAuthorities();

	public void addAutority(IApsAuthority authority);

	public boolean isJapsUser();

}
