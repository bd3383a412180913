/*
 * Stand-in for the host portal framework (not in the repository): something a user holds, a
 * group or a role.
 */
package com.taldaza.aps.system.services.authorization;

public interface IApsAuthority {

	public String getAuthority();

}
