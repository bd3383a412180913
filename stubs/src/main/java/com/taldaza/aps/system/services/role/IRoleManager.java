/*
 * Stand-in for the host portal framework (not in the repository): the roles of the portal.
 */
package com.taldaza.aps.system.services.role;

public interface IRoleManager {

	public Role getRole(String name);

}
