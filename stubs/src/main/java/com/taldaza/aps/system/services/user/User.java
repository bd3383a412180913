/*
 * Stand-in for the host portal framework (not in the repository): a user of the portal's own
 * store (table authusers), or the guest.
 */
package com.taldaza.aps.system.services.user;

public class User extends AbstractUser {

	@Override
	public boolean isJapsUser() {
		return true;
	}

}
