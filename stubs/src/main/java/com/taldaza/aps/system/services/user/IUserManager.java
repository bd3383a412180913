/*
 * Stand-in for the host portal framework (not in the repository): the users of the portal.
 */
package com.taldaza.aps.system.services.user;

import java.util.List;

import com.taldaza.aps.system.exception.ApsSystemException;

public interface IUserManager {

	public UserDetails getUser(String username) throws ApsSystemException;

	public UserDetails getUser(String username, String password) throws ApsSystemException;

	public List<UserDetails> getUsers() throws ApsSystemException;

	public List<UserDetails> searchUsers(String text) throws ApsSystemException;

}
