/*
 * Runs against the running portal as an administrator through PortalPage, fetching the admin pages
 * as HTML. It queues NWS2, starts the sending, then polls the queue page until it shows zero
 * contents. It then checks that the list filtered by sent shows NWS2 with its subject, and that an
 * employee's mailbox holds the content's title and link, read back with JavaMail over POP3.
 */
package it.quaderen.apsadmin.newsletter;

import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * In the running portal: a content queued on the admin screens reaches the mailbox of an employee
 * of the lists, on the mail server stand-in (read back by POP3), and the screens show it sent.
 */
public class NewsletterScreensIT {

	@Test
	public void queuedContentIsMailedAndShownSent() throws Exception {
		PortalPage browser = PortalPage.logIn("admin");
		assertTrue(browser.fetch("/do/jpnewsletter/Newsletter/entry.action").contains("queue.action"));
		assertTrue(browser.fetch("/do/jpnewsletter/Newsletter/list.action").contains("<td>Chiusura degli uffici il 2 novembre</td>"));
		browser.fetch("/do/jpnewsletter/Newsletter/addToQueue.action?contentId=NWS2");
		assertTrue(browser.fetch("/do/jpnewsletter/Newsletter/list.action?inQueue=true").contains("<p>1 contents.</p>"));
		assertTrue(browser.fetch("/do/jpnewsletter/Newsletter/queue.action").contains("<td>NWS2</td>"));

		assertTrue(browser.fetch("/do/jpnewsletter/Newsletter/send.action").contains("sending of the newsletter has started"));
		String queue = "";
		// Refetches the queue page up to 100 times, 100 ms apart (about 10 s), and stops as soon
		// as the queue is shown empty.
		for (int i = 0; i < 100 && !queue.contains("<p>0 contents in the queue.</p>"); i++) {
			Thread.sleep(100);
			queue = browser.fetch("/do/jpnewsletter/Newsletter/queue.action");
		}
		assertTrue(queue.contains("<p>0 contents in the queue.</p>"));
		String sent = browser.fetch("/do/jpnewsletter/Newsletter/list.action?sent=true");
		assertTrue(sent.contains("<td>NWS2</td>"));
		assertTrue(sent.contains(", Notizie dal Comune</td>"));

		assertTrue(this.mailbox("mario.rossi@comune.example").contains("Chiusura degli uffici il 2 novembre\r\nhttp://localhost:8080/portal/it/contenuto.wp?contentId=NWS2"));
	}

	private String mailbox(String address) throws Exception {
		// Connects to the POP3 port 2110 on localhost, with the address as both user and password.
		Store store = Session.getInstance(new Properties()).getStore("pop3");
		store.connect("localhost", 2110, address, address);
		StringBuilder texts = new StringBuilder();
		try {
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);
			// Every message's subject and body are joined into one string for the contains check.
			for (Message message : inbox.getMessages()) {
				texts.append(message.getSubject()).append("\n").append(message.getContent());
			}
			// Closed with false, so nothing is expunged from the mailbox.
			inbox.close(false);
		} finally {
			store.close();
		}
		return texts.toString();
	}

}
