/*
 * Stand-in for the host portal framework (not in the repository): names shared by services,
 * tags and actions.
 */
package com.taldaza.aps.system;

public interface SystemConstants {

	public static final String SESSIONPARAM_CURRENT_USER = "currentUser";

	public static final String GUEST_USER_NAME = "guest";

	public static final String AUTHORIZATION_SERVICE = "AuthorizationManager";

	public static final String LANGUAGE_MANAGER = "LangManager";

}
