/*
 * Checks the webmail address book built from the directory table jpldap_directory. It covers the
 * contacts a user gets, searches over them, and what the addressBook and newMessage actions
 * expose. The manager has a load state, so the class first waits for ID_STATE_READY. The third
 * test inserts a row straight into the table and reloads. In finally it deletes the row and
 * reloads again, so the other tests sharing the one manager bean still see the seed contacts.
 */
package it.quaderen.plugins.jpwebmail.aps.system.services.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpcasclient.aps.system.services.user.CasAuthProviderManager;
import com.taldaza.plugins.jpwebmail.aps.internalservlet.addressbook.AddressBookAction;
import com.taldaza.plugins.jpwebmail.aps.system.services.addressbook.model.AddressBookContact;

import it.quaderen.portal.PortalTestCase;

/**
 * The address book of the directory's users with a mail address, and the sender address, as the
 * webmail's screens show them.
 */
public class AddressBookManagerTest extends PortalTestCase {

	/**
	 * Polls every 50 ms with no time limit, so a manager that never becomes ready makes the class
	 * hang rather than fail.
	 */
	@BeforeClass
	public static void waitForTheContacts() throws Exception {
		AddressBookManager manager = getBean("jpwebmailAddressBookManager");
		while (manager.getState() != AddressBookManager.ID_STATE_READY) {
			Thread.sleep(50);
		}
	}

	/**
	 * Reduces contacts to their usernames, so order and membership can be compared as plain lists.
	 */
	private static List<String> usernames(List<AddressBookContact> contacts) {
		List<String> usernames = new ArrayList<String>();
		for (AddressBookContact contact : contacts) {
			usernames.add(contact.getUsername());
		}
		return usernames;
	}

	/**
	 * The user comes from the CAS provider rather than from the AuthenticationProviderManager that
	 * newRequest(username) uses, with the username passed as the password too. The Italian webmail
	 * page context is then set on the request.
	 */
	private static MockHttpServletRequest directoryUserRequest(String username) throws Exception {
		MockHttpServletRequest request = newRequest(null);
		UserDetails user = ((CasAuthProviderManager) getBean("jpcasclientCasAuthProviderManager")).getUser(username, username);
		request.getSession().setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, user);
		setPage(request, "it", "webmail");
		return request;
	}

	@Test
	public void screensShowTheContactsFoundAndTheSenderOfANewMessage() throws Exception {
		MockHttpServletRequest request = directoryUserRequest("gbianchi");
		// The search text is upper case and is expected to match lverdi, so the search is expected
		// to ignore case.
		request.addParameter("searchText", "VERD");
		ActionProxy proxy = executeAction(request, "/do/jpwebmail/Webmail", "addressBook", null);
		assertEquals(Arrays.asList("lverdi"), usernames(((AddressBookAction) proxy.getAction()).getContacts()));

		request = directoryUserRequest("gbianchi");
		// LVerdi differs in case from the username lverdi, yet the recipient is expected to
		// resolve to Luca Verdi.
		request.addParameter("contact", "LVerdi");
		proxy = executeAction(request, "/do/jpwebmail/Webmail", "newMessage", null);
		AddressBookAction action = (AddressBookAction) proxy.getAction();
		assertEquals("Giulia Bianchi <giulia.bianchi@comune.example>", action.getSender());
		assertEquals("Luca Verdi", action.getRecipient().getFullName());
		assertEquals("luca.verdi@comune.example", action.getRecipient().getEmailAddress());

		// This user comes from the authentication provider, and the expected sender is a bare
		// address with no display name.
		request = newRequest("mrossi");
		setPage(request, "it", "webmail");
		proxy = executeAction(request, "/do/jpwebmail/Webmail", "newMessage", null);
		assertEquals("mrossi@comune.example", ((AddressBookAction) proxy.getAction()).getSender());
	}

	@Test
	public void contactsAreTheDirectoryUsersWithMailAndSearchGivesNullForNoMatch() throws Exception {
		AddressBookManager manager = getBean("jpwebmailAddressBookManager");
		UserDetails user = (UserDetails) newRequest("mrossi").getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
		List<AddressBookContact> contacts = manager.getContacts(user);
		// Only gbianchi and lverdi are expected, in that order.
		assertEquals(Arrays.asList("gbianchi", "lverdi"), usernames(contacts));
		// assertSame expects a null search text to return the very list that getContacts gave, not
		// an equal one.
		assertSame(contacts, manager.searchContacts(user, null));
		assertEquals(Arrays.asList("gbianchi"), usernames(manager.searchContacts(user, "giulia")));
		// No match is expected to give null rather than an empty list, and so is a null user.
		assertNull(manager.searchContacts(user, "nobody"));
		assertNull(manager.searchContacts(null, "verdi"));
	}

	@Test
	public void aDirectoryUserWithMailAndNoNameIsAContactFoundByUsername() throws Throwable {
		AddressBookManager manager = getBean("jpwebmailAddressBookManager");
		UserDetails user = (UserDetails) newRequest("mrossi").getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
		JdbcTemplate directory = new JdbcTemplate((DataSource) getBean("portDataSource"));
		// The row has uid, password and mail but no name columns, which is the case this test
		// covers.
		directory.update("INSERT INTO jpldap_directory (uid, userpassword, mail) VALUES ('senzanome', 'senzanome', 'senzanome@comune.example')");
		try {
			// loadContacts is called so the inserted row is read before the assertions.
			manager.loadContacts();
			assertEquals(Arrays.asList("gbianchi", "lverdi", "senzanome"), usernames(manager.getContacts(user)));
			assertEquals(Arrays.asList("senzanome"), usernames(manager.searchContacts(user, "senza")));
		} finally {
			directory.update("DELETE FROM jpldap_directory WHERE uid = 'senzanome'");
			// Reloading after the delete brings back the seed list for the other tests.
			manager.loadContacts();
		}
	}

}
