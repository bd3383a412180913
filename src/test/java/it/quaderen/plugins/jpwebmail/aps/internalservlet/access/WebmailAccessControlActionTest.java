/*
 * Puts a directory user, fetched from the CAS provider bean, into a session that starts as guest,
 * and sets the webmail_access page context. It then runs the Access action's insert and reset on
 * the same request. It checks that the password on that very user object is set from
 * webmailControlPassword and then cleared to null.
 */
package it.quaderen.plugins.jpwebmail.aps.internalservlet.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.user.AbstractUser;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpcasclient.aps.system.services.user.CasAuthProviderManager;

import it.quaderen.portal.PortalTestCase;

public class WebmailAccessControlActionTest extends PortalTestCase {

	@Test
	public void webmailPasswordIsSetAndClearedOnTheSessionUser() throws Exception {
		MockHttpServletRequest request = newRequest(null);
		UserDetails user = ((CasAuthProviderManager) getBean("jpcasclientCasAuthProviderManager")).getUser("gbianchi", "gbianchi");
		request.getSession().setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, user);
		setPage(request, "it", "webmail_access");
		request.addParameter("webmailControlPassword", "imap-secret");
		assertEquals("success", result(executeAction(request, "/do/jpwebmail/Access", "insert", null)));
		assertEquals("imap-secret", ((AbstractUser) user).getPassword());
		// The same request is reused, so reset still carries the webmailControlPassword parameter,
		// and the password is expected to be cleared anyway.
		assertEquals("success", result(executeAction(request, "/do/jpwebmail/Access", "reset", null)));
		assertNull(((AbstractUser) user).getPassword());
	}

}
