/*
 * Stand-in for the host portal framework (not in the repository): tells whether a user may see
 * a group or holds a permission.
 */
package com.taldaza.aps.system.services.authorization;

import com.taldaza.aps.system.services.user.UserDetails;

public interface IAuthorizationManager {

	public boolean isAuthOnGroup(UserDetails user, String groupName);

	public boolean isAuthOnPermission(UserDetails user, String permission);

}
