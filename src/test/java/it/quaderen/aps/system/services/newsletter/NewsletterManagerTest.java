/*
 * Exercises the newsletter manager against the mail server bean. Before each test the queue and
 * all mailboxes are emptied and four employees are added, and after each test those employees are
 * removed. Tests send through the sender thread, through sendNewsletterFromThread directly, and
 * through the scheduler. They check recipients, message text, the emptied queue and the stored
 * reports. Configuration changes rewrite the database item, reload the base configuration and
 * refresh the manager, and each test undoes its change in a finally block.
 */
package it.quaderen.aps.system.services.newsletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.services.baseconfig.BaseConfigManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import it.quaderen.aps.system.services.newsletter.model.NewsletterContentReportVO;
import it.quaderen.portal.PortalTestCase;
import standin.mail.MailServer;

/**
 * The sending of the queue to the employees of the distribution lists, by the sender thread and
 * by the scheduler, with employees of the test's own (their catpos decides their list).
 */
public class NewsletterManagerTest extends PortalTestCase {

	@Before
	public void emptyQueueAndMailboxes() throws Throwable {
		this._manager = getBean(NewsletterSystemConstants.NEWSLETTER_MANAGER);
		this._mailServer = getBean("jpnewsletterMailServer");
		for (String contentId : this._manager.getContentQueue()) {
			this._manager.removeContentFromQueue(contentId);
		}
		this._mailServer.purgeEmailFromAllMailboxes();
		// Sara's "ud2" is lower case, Marco's "AD1" starts with neither UD nor D, Paolo has no
		// catpos and Anna has no mail.
		this.addEmployee("Sara", "ud2", "sara.blu@comune.example");
		this.addEmployee("Marco", "AD1", "marco.viola@comune.example");
		this.addEmployee("Paolo", null, "paolo.gialli@comune.example");
		this.addEmployee("Anna", "C3", null);
	}

	@After
	public void removeEmployees() throws Throwable {
		// Each employee is removed by the id set when it was added.
		for (Employee employee : this._employees) {
			((IEmployeeManager) getBean("jporganizationalchartEmployeeManager")).removeEmployee(employee.getId());
		}
	}

	@Test
	public void senderThreadMailsTheQueueAndStoresTheReport() throws Throwable {
		this._manager.addContentToQueue("NWS1");
		this._manager.addContentToQueue("CIR1");
		// NWS1 is queued a second time.
		this._manager.addContentToQueue("NWS1");
		NewsletterSenderThread thread = new NewsletterSenderThread(this._manager);
		thread.start();
		// join makes the checks below wait until the send has finished.
		thread.join();

		Map<String, MimeMessage> received = this.receivedByAddress();
		// Management (catpos starting with UD or D, any case) and general lists; no catpos, no list.
		assertTrue(received.containsKey("sara.blu@comune.example"));
		assertTrue(received.containsKey("marco.viola@comune.example"));
		assertFalse(received.containsKey("paolo.gialli@comune.example"));
		MimeMessage message = received.get("sara.blu@comune.example");
		assertEquals("Notizie dal Comune", message.getSubject());
		assertEquals("newsletter@comune.example", message.getFrom()[0].toString());
		// Line ends are made uniform so the checks can use "\n".
		String body = ((String) message.getContent()).replace("\r\n", "\n");
		// Each entry is the content title followed on the next line by its link.
		assertTrue(body.contains("Piano ferie del personale\nhttp://localhost:8080/portal/it/contenuto.wp?contentId=CIR1"));
		assertTrue(body.contains("Nuovi orari dello sportello anagrafe\nhttp://localhost:8080/portal/it/contenuto.wp?contentId=NWS1"));

		assertTrue(this._manager.getContentQueue().isEmpty());
		NewsletterContentReportVO report = this._manager.getContentReport("NWS1");
		assertEquals("Notizie dal Comune", report.getSubject());
		// Both contents share one newsletter id, so they were sent together in one newsletter.
		assertEquals(report.getNewsletterId(), this._manager.getContentReport("CIR1").getNewsletterId());
	}

	@Test
	public void managementListReachesOnlyUdAndDCodes() throws Throwable {
		// With the general list removed, only the management list remains.
		this.replaceInConfig("<list name=\"employers\" />", "");
		try {
			this._manager.addContentToQueue("NWS2");
			this._manager.sendNewsletterFromThread();
			Map<String, MimeMessage> received = this.receivedByAddress();
			assertTrue(received.containsKey("sara.blu@comune.example"));
			// "AD1" does not start with UD or D, so without the general list Marco receives
			// nothing.
			assertFalse(received.containsKey("marco.viola@comune.example"));
		} finally {
			// Restores the general list by rewriting the management element, which the removal
			// above left in place.
			this.replaceInConfig("<list name=\"management\" />", "<list name=\"management\" /><list name=\"employers\" />");
		}
	}

	@Test
	public void emptyQueueSendsNothing() throws Throwable {
		JdbcTemplate jdbc = new JdbcTemplate(getBean("portDataSource"));
		// The report count is taken first so the empty run can be shown to add none.
		int reports = jdbc.queryForObject("SELECT COUNT(*) FROM jpnewsletter_reports", Integer.class);
		this._manager.sendNewsletterFromThread();
		assertEquals(0, this._mailServer.getReceivedMessages().length);
		assertEquals(reports, (int) jdbc.queryForObject("SELECT COUNT(*) FROM jpnewsletter_reports", Integer.class));
	}

	@Test
	public void schedulerSendsEveryIntervalOnlyWhileStarted() throws Throwable {
		// Shortens the configured interval from 86400 to 1 so a scheduled send happens within the
		// waits below.
		this.replaceInConfig("<interval>86400</interval>", "<interval>1</interval>");
		try {
			this._manager.stopScheduler();
			this._manager.addContentToQueue("NWS2");
			// With the scheduler stopped, 2.5 seconds pass and the queue still holds NWS2.
			Thread.sleep(2500);
			assertEquals(Arrays.asList("NWS2"), this._manager.getContentQueue());

			this._manager.startScheduler();
			// Waits up to 10000 ms for one message once the scheduler is started.
			assertTrue(this._mailServer.waitForIncomingEmail(10000, 1));
			assertNotNull(this._manager.getContentReport("NWS2"));
		} finally {
			this.replaceInConfig("<interval>1</interval>", "<interval>86400</interval>");
		}
		// The queue is polled for up to 5 seconds (50 × 100 ms) after the mail arrives instead of
		// being checked once.
		for (int i = 0; i < 50 && !this._manager.getContentQueue().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(this._manager.getContentQueue().isEmpty());
	}

	/**
	 * Changes the configuration item in the database, has it read again and refreshes the
	 * newsletter from it.
	 */
	private void replaceInConfig(String from, String to) throws Throwable {
		// The change is a text REPLACE on the stored item; reloading the base configuration and
		// then refreshing the manager, in that order, makes the manager use the new text.
		new JdbcTemplate(getBean("portDataSource")).update("UPDATE sysconfig SET config = REPLACE(config, ?, ?) WHERE item = ?",
				from, to, NewsletterSystemConstants.NEWSLETTER_CONFIG_ITEM);
		((BaseConfigManager) getBean("BaseConfigManager")).init();
		this._manager.refresh();
	}

	private Map<String, MimeMessage> receivedByAddress() throws Exception {
		Map<String, MimeMessage> received = new HashMap<String, MimeMessage>();
		for (MimeMessage message : this._mailServer.getReceivedMessages()) {
			// Keyed by the first recipient, so a later message to the same address replaces an
			// earlier one.
			received.put(message.getAllRecipients()[0].toString(), message);
		}
		return received;
	}

	private void addEmployee(String name, String catPos, String mail) throws Throwable {
		Employee employee = new Employee();
		employee.setName(name);
		employee.setSurname("Newsletter");
		// The list size gives each employee a distinct suffix, 0 to 3 for the four added.
		employee.setFiscalCode("NWSLTT80A01A944" + this._employees.size());
		employee.setPermanent(true);
		employee.setCatPos(catPos);
		employee.setMail(mail);
		((IEmployeeManager) getBean("jporganizationalchartEmployeeManager")).addEmployee(employee);
		// Kept so that removeEmployees can delete exactly these employees.
		this._employees.add(employee);
	}

	private NewsletterManager _manager;
	private MailServer _mailServer;
	private List<Employee> _employees = new ArrayList<Employee>();

}
