/*
 * Stand-in for the host portal framework (not in the repository): every new session starts with
 * the guest as its user.
 */
package com.taldaza.aps.servlet;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.user.User;

public class GuestSessionListener implements HttpSessionListener {

	@Override
	public void sessionCreated(HttpSessionEvent event) {
		User guest = new User();
		guest.setUsername(SystemConstants.GUEST_USER_NAME);
		event.getSession().setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, guest);
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent event) {}

}
