/*
 * Stand-in for the host portal framework (not in the repository): a user may see a group he
 * holds, and holds the permissions of his roles; the administrators' group sees every group and
 * the "superuser" permission stands for all.
 */
package com.taldaza.aps.system.services.authorization;

import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.role.Role;
import com.taldaza.aps.system.services.user.UserDetails;

public class AuthorizationManager extends AbstractService implements IAuthorizationManager {

	@Override
	public void init() throws Exception {}

	@Override
	public boolean isAuthOnGroup(UserDetails user, String groupName) {
		for (IApsAuthority authority : user.getAuthorities()) {
			if (authority instanceof Group && (authority.getAuthority().equals(groupName)
					|| authority.getAuthority().equals(Group.ADMINS_GROUP_NAME))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isAuthOnPermission(UserDetails user, String permission) {
		for (IApsAuthority authority : user.getAuthorities()) {
			if (authority instanceof Role && (((Role) authority).hasPermission(permission)
					|| ((Role) authority).hasPermission(Role.SUPERUSER_PERMISSION))) {
				return true;
			}
		}
		return false;
	}

}
