/*
 * Stand-in for the host portal framework (not in the repository): the groups of the portal.
 */
package com.taldaza.aps.system.services.group;

import com.taldaza.aps.system.exception.ApsSystemException;

public interface IGroupManager {

	public Group getGroup(String name);

	public void addGroup(Group group) throws ApsSystemException;

}
