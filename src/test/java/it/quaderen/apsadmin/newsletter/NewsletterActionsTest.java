/*
 * Tests the newsletter admin actions through the portal's Struts setup, with the newsletter
 * manager used directly to queue or send when a test needs it. Before each test the queue is
 * emptied, so the queue checks start from nothing. The contents helper runs the list action with
 * the optional inQueue and sent filters and returns the listed content ids. Sending happens
 * outside the request, so the send test waits on the mail server and polls the queue.
 */
package it.quaderen.apsadmin.newsletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.aps.system.services.newsletter.NewsletterManager;
import it.quaderen.portal.PortalTestCase;
import standin.mail.MailServer;

/**
 * The newsletter admin screens: entry, the contents to choose from with their filters, the queue
 * and the sending.
 */
public class NewsletterActionsTest extends PortalTestCase {

	@Before
	public void emptyQueue() throws Throwable {
		this._manager = getBean("jpnewsletterNewsletterManager");
		for (String contentId : this._manager.getContentQueue()) {
			this._manager.removeContentFromQueue(contentId);
		}
	}

	@Test
	public void entryIsForAdministrators() throws Exception {
		assertEquals("success", result(executeAction(newRequest("admin"), NAMESPACE, "entry", null)));
		// Refused both when nobody is logged in and when the user is not an administrator.
		assertEquals("userNotAllowed", result(executeAction(newRequest(null), NAMESPACE, "entry", null)));
		assertEquals("userNotAllowed", result(executeAction(newRequest("mrossi"), NAMESPACE, "entry", null)));
	}

	@Test
	public void finderListsTheConfiguredTypesAndGroupsAndMovesThemInAndOutOfTheQueue() throws Exception {
		// No filter is applied, so every content of the configured types and groups is listed.
		List<String> contents = this.contents(null, null);
		assertTrue(contents.containsAll(Arrays.asList("NWS1", "NWS2", "CIR1")));
		// Not of a configured group, not of a configured type.
		assertFalse(contents.contains("NWS3"));
		assertFalse(contents.contains("OUN2"));

		MockHttpServletRequest request = newRequest("admin");
		request.addParameter("contentId", "NWS1");
		assertEquals("success", result(executeAction(request, NAMESPACE, "addToQueue", null)));
		// With inQueue=true only the queued content is listed.
		assertEquals(Arrays.asList("NWS1"), this.contents("true", null));
		// With inQueue=false the queued content is left out and the others remain.
		List<String> notQueued = this.contents("false", null);
		assertFalse(notQueued.contains("NWS1"));
		assertTrue(notQueued.contains("NWS2"));
		// An empty choice is no filter.
		assertEquals(contents, this.contents("", ""));

		request = newRequest("admin");
		request.addParameter("contentId", "NWS1");
		assertEquals("success", result(executeAction(request, NAMESPACE, "removeFromQueue", null)));
		assertEquals(new ArrayList<String>(), this.contents("true", null));
	}

	@Test
	public void sentFilterSplitsTheContentsByTheirReports() throws Throwable {
		this._manager.addContentToQueue("CIR1");
		// CIR1 is sent, so it now has a report and the sent filter finds it.
		this._manager.sendNewsletterFromThread();
		List<String> sent = this.contents(null, "true");
		List<String> notSent = this.contents(null, "false");
		assertTrue(sent.contains("CIR1"));
		assertFalse(notSent.contains("CIR1"));
		// Sent and not-sent together must equal the unfiltered list; both sides are sorted because
		// their order may differ.
		List<String> all = new ArrayList<String>(sent);
		all.addAll(notSent);
		all.sort(null);
		List<String> contents = this.contents(null, null);
		contents.sort(null);
		assertEquals(contents, all);
	}

	@Test
	public void queueShowsRemovesAndSends() throws Throwable {
		this._manager.addContentToQueue("NWS2");
		this._manager.addContentToQueue("CIR1");
		MockHttpServletRequest request = newRequest("admin");
		request.addParameter("contentId", "CIR1");
		// Removing CIR1 from the queue screen leaves only NWS2 queued.
		executeAction(request, NAMESPACE, "removeFromQueueList", null);
		ActionProxy proxy = executeAction(newRequest("admin"), NAMESPACE, "queue", null);
		assertEquals(Arrays.asList("NWS2"), ((NewsletterQueueAction) proxy.getAction()).getContentIds());

		MailServer mailServer = getBean("jpnewsletterMailServer");
		// The count of messages before sending, so the wait below looks only for new mail.
		int received = mailServer.getReceivedMessages().length;
		proxy = executeAction(newRequest("admin"), NAMESPACE, "send", null);
		assertEquals("success", result(proxy));
		assertEquals(1, ((NewsletterQueueAction) proxy.getAction()).getActionMessages().size());
		// Waits up to 10000 ms for at least one new message.
		assertTrue(mailServer.waitForIncomingEmail(10000, received + 1));
		// Polls up to 50 times at 100 ms, about 5 s, until the background sending has emptied the
		// queue.
		for (int i = 0; i < 50 && !this._manager.getContentQueue().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(this._manager.getContentQueue().isEmpty());
		assertEquals("Notizie dal Comune", this._manager.getContentReport("NWS2").getSubject());
	}

	/**
	 * A null argument leaves that parameter out, while an empty string is sent and counts as no
	 * filter.
	 */
	private List<String> contents(String inQueue, String sent) throws Exception {
		MockHttpServletRequest request = newRequest("admin");
		if (null != inQueue) request.addParameter("inQueue", inQueue);
		if (null != sent) request.addParameter("sent", sent);
		ActionProxy proxy = executeAction(request, NAMESPACE, "list", null);
		assertEquals("success", result(proxy));
		return ((NewsletterFinderAction) proxy.getAction()).getContents();
	}

	private static final String NAMESPACE = "/do/jpnewsletter/Newsletter";

	private NewsletterManager _manager;

}
