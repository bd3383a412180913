/*
 * Runs the newsletter. init reads the XML configuration item into fields and then starts an
 * optional timer, and refresh does both again. Admin calls read and change the queue through the
 * DAO, while loadNewsletterContentIds asks the searcher for the allowed contents and filters them
 * by queue and by past sendings. sendNewsletter, which the timer also calls, starts a sender
 * thread. sendNewsletterFromThread builds one text from the queued contents, mails it to the
 * employees on the distribution lists, records a report and removes the sent entries from the
 * queue. The scheduler methods and the sending share the manager's monitor.
 */
package it.quaderen.aps.system.services.newsletter;

import it.quaderen.aps.system.services.newsletter.distributionlist.IDistributionListManager;
import it.quaderen.aps.system.services.newsletter.model.ContentReport;
import it.quaderen.aps.system.services.newsletter.model.NewsletterContentReportVO;
import it.quaderen.aps.system.services.newsletter.model.NewsletterReport;
import it.quaderen.aps.system.services.newsletter.model.NewsletterSearchBean;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;
import com.taldaza.plugins.jacms.aps.system.services.linkresolver.LinkResolverManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

/**
 * The newsletter: the queue of the contents to send, chosen among those of the content types and
 * groups of the configuration item "jpnewsletter_config"; the sending of the queued contents by
 * mail to the employees of the configured distribution lists, on a thread of its own, now or
 * every "interval" seconds; the reports of the sent newsletters.
 */
public class NewsletterManager extends AbstractService implements INewsletterSender, INewsletterSchedulerManager {

	@Override
	public void init() throws Exception {
		// Order matters: startScheduler reads the interval that loadConfig sets.
		this.loadConfig();
		this.startScheduler();
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato");
	}

	/**
	 * The configuration, e.g.:
	 * &lt;newsletterConfig&gt;&lt;subject&gt;..&lt;/subject&gt;&lt;sender&gt;..&lt;/sender&gt;
	 * &lt;smtp host=".." port=".." /&gt;&lt;contentTypes&gt;&lt;contentType code=".." /&gt;&lt;/contentTypes&gt;
	 * &lt;groups&gt;&lt;group name=".." /&gt;&lt;/groups&gt;&lt;lists&gt;&lt;list name="management" /&gt;&lt;/lists&gt;
	 * &lt;interval&gt;seconds, 0 for no scheduled sending&lt;/interval&gt;&lt;/newsletterConfig&gt;
	 */
	private void loadConfig() throws ApsSystemException {
		String xml = this.getConfigManager().getConfigItem(NewsletterSystemConstants.NEWSLETTER_CONFIG_ITEM);
		if (null == xml) {
			// Without this item the service cannot start, because init passes the exception on.
			throw new ApsSystemException("Item configurazione assente: '" + NewsletterSystemConstants.NEWSLETTER_CONFIG_ITEM + "'");
		}
		try {
			// A missing subject or sender element only gives null text. A missing smtp,
			// contentTypes, groups or lists element makes getChild return null and the load fails,
			// as does a missing interval at parseLong; each failure ends in the ApsSystemException
			// below.
			Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
			// Fields are assigned one at a time, so if a refresh fails part way, the earlier
			// fields hold the new values and the later ones keep the old.
			this._subject = root.getChildTextTrim("subject");
			this._sender = root.getChildTextTrim("sender");
			this._smtpHost = root.getChild("smtp").getAttributeValue("host");
			this._smtpPort = root.getChild("smtp").getAttributeValue("port");
			this._contentTypes = this.getValues(root, "contentTypes", "contentType", "code").toArray(new String[0]);
			this._groups = this.getValues(root, "groups", "group", "name").toArray(new String[0]);
			this._lists = this.getValues(root, "lists", "list", "name");
			// The interval is in seconds; text that does not parse as a long fails the whole load.
			this._interval = Long.parseLong(root.getChildTextTrim("interval"));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadConfig");
			throw new ApsSystemException("Errore nella lettura della configurazione della newsletter", t);
		}
	}

	private List<String> getValues(Element root, String listName, String itemName, String attributeName) {
		List<String> values = new ArrayList<String>();
		// Only direct children with the item name count; a child without the attribute adds null.
		for (Object item : root.getChild(listName).getChildren(itemName)) {
			values.add(((Element) item).getAttributeValue(attributeName));
		}
		return values;
	}

	/**
	 * The ids of the contents that a newsletter may carry, kept or left out by the flags of the
	 * search bean that are set: in the queue or not, sent already or not.
	 */
	public List<String> loadNewsletterContentIds(NewsletterSearchBean searchBean) throws ApsSystemException {
		try {
			// Asks, type by type, for published contents of the configured types and groups, with
			// no category or filter.
			List<String> contentIds = this.getNewsletterSearcherDAO().loadNewsletterContentsId(this._contentTypes, this._groups, null, null);
			// A null bean or a null flag leaves the list unfiltered on that criterion; when both
			// flags are set, the two filters apply one after the other.
			if (null != searchBean && null != searchBean.getInQueue()) {
				this.retain(contentIds, this.getNewsletterDAO().loadContentQueue(), searchBean.getInQueue());
			}
			if (null != searchBean && null != searchBean.getSent()) {
				this.retain(contentIds, this.getNewsletterDAO().loadSentContentIds(), searchBean.getSent());
			}
			return contentIds;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadNewsletterContentIds");
			throw new ApsSystemException("Errore nella ricerca dei contenuti per newsletter", t);
		}
	}

	private void retain(List<String> contentIds, List<String> others, boolean inOthers) {
		Iterator<String> ids = contentIds.iterator();
		while (ids.hasNext()) {
			// Keeps an id only when its presence in others equals the flag: with inOthers true,
			// ids outside the queue are dropped; with false, queued ids are dropped. Removing
			// through the iterator keeps the loop over the same list valid.
			if (others.contains(ids.next()) != inOthers) {
				ids.remove();
			}
		}
	}

	public List<String> getContentQueue() throws ApsSystemException {
		try {
			return this.getNewsletterDAO().loadContentQueue();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContentQueue");
			throw new ApsSystemException("Errore nel caricamento della coda", t);
		}
	}

	public void addContentToQueue(String contentId) throws ApsSystemException {
		try {
			// Skips ids already in the queue, so adding twice leaves one row; the check and the
			// insert are two separate calls.
			if (!this.getNewsletterDAO().loadContentQueue().contains(contentId)) {
				this.getNewsletterDAO().addContentToQueue(contentId);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addContentToQueue");
			throw new ApsSystemException("Errore nell'aggiunta del contenuto alla coda", t);
		}
	}

	public void removeContentFromQueue(String contentId) throws ApsSystemException {
		try {
			this.getNewsletterDAO().deleteContentFromQueue(contentId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "removeContentFromQueue");
			throw new ApsSystemException("Errore nella rimozione del contenuto dalla coda", t);
		}
	}

	/**
	 * The report of the newsletter that last sent the content, or null when none did.
	 */
	public NewsletterContentReportVO getContentReport(String contentId) throws ApsSystemException {
		try {
			return this.getNewsletterDAO().loadContentReport(contentId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContentReport");
			throw new ApsSystemException("Errore nel caricamento del report del contenuto", t);
		}
	}

	/**
	 * Starts the sending of the queued contents on a thread of its own.
	 */
	public void sendNewsletter() {
		// Returns once the thread is started; the caller does not wait for the mail.
		new NewsletterSenderThread(this).start();
	}

	/**
	 * Sends the queued contents, each by its description and link, to every employee with a mail
	 * address in the configured lists; stores the report and takes the sent contents out of the
	 * queue. A queue without a content that still exists sends nothing.
	 */
	@Override
	public synchronized void sendNewsletterFromThread() throws ApsSystemException {
		// The method is synchronized on the manager, so runs from the timer and from the admin
		// never overlap. A second run reads the queue only after the first has cleaned it, and
		// scheduler changes wait for a running send.
		try {
			List<String> queue = this.getNewsletterDAO().loadContentQueue();
			if (queue.isEmpty()) {
				return;
			}
			NewsletterReport report = new NewsletterReport();
			report.setSendDate(new Date());
			report.setSubject(this._subject);
			List<String> sentIds = new ArrayList<String>();
			StringBuilder text = new StringBuilder();
			for (String contentId : queue) {
				ContentRecordVO content = this.getContentManager().loadContentVO(contentId);
				if (null == content) {
					// A content that no longer loads is left out of both mail and report, and
					// because it is not in sentIds it stays in the queue.
					continue;
				}
				// A symbolic link to the content, resolved below without a request.
				text.append(content.getDescr()).append("\n[[content:").append(contentId).append("]]\n\n");
				ContentReport contentReport = new ContentReport();
				contentReport.setContentId(contentId);
				report.addContentReport(contentReport);
				sentIds.add(contentId);
			}
			// Reached when no queued id could be loaded: no mail is sent, no report is stored and
			// the queue is untouched.
			if (sentIds.isEmpty()) {
				return;
			}
			String body = this.getLinkResolverManager().resolveLinks(text.toString(), null);
			// The mail goes out before anything is stored. If sending fails, the exception skips
			// the report and the queue cleaning, so the next run sends the same contents again.
			this.sendMail(this.getRecipients(), body, report.getSendDate());
			this.getNewsletterDAO().addNewsletterReport(report);
			// Only the ids actually sent leave the queue; ids added while this run was building
			// the mail stay for the next run.
			this.getNewsletterDAO().cleanContentQueue(sentIds);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "sendNewsletterFromThread");
			throw new ApsSystemException("Errore nell'invio della newsletter", t);
		}
	}

	/**
	 * The mail addresses of the employees of the configured lists: the management list, and the
	 * general list for any other name.
	 */
	private Set<String> getRecipients() throws ApsSystemException {
		// Insertion-ordered sets drop duplicates: an employee on two lists, or two list names that
		// both map to the general list, still yields one id.
		Set<Integer> employeeIds = new LinkedHashSet<Integer>();
		for (String list : this._lists) {
			if (NewsletterSystemConstants.NEWSLETTER_LIST_MANAGEMENT.equals(list)) {
				employeeIds.addAll(this.getDistributionListManager().getManagementDistributionList());
			} else {
				// Any name other than the management one, known or not, selects the general list.
				employeeIds.addAll(this.getDistributionListManager().getGeneralDistributionList());
			}
		}
		Set<String> addresses = new LinkedHashSet<String>();
		for (Integer employeeId : employeeIds) {
			Employee employee = this.getEmployeeManager().loadEmployee(employeeId);
			// Employees not found, or with a missing or blank mail, are skipped. Trimmed addresses
			// are deduplicated, so each address gets one message.
			if (null != employee && null != employee.getMail() && employee.getMail().trim().length() > 0) {
				addresses.add(employee.getMail().trim());
			}
		}
		return addresses;
	}

	private void sendMail(Set<String> addresses, String body, Date sendDate) throws Exception {
		Properties props = new Properties();
		props.put("mail.smtp.host", this._smtpHost);
		props.put("mail.smtp.port", this._smtpPort);
		// Host and port come from the smtp element; a new session is built for each sending, so
		// settings reloaded by refresh take effect.
		Session session = Session.getInstance(props);
		Transport transport = session.getTransport("smtp");
		// One connection serves every message and is closed in the finally block even when a send
		// fails; an empty address set connects and sends nothing.
		transport.connect();
		try {
			for (String address : addresses) {
				// Each address gets a separate message, so no recipient sees the others. Subject
				// and text are encoded as UTF-8, and every message carries the report's send date.
				MimeMessage message = new MimeMessage(session);
				message.setFrom(new InternetAddress(this._sender));
				message.setRecipient(Message.RecipientType.TO, new InternetAddress(address));
				message.setSubject(this._subject, "UTF-8");
				message.setText(body, "UTF-8");
				message.setSentDate(sendDate);
				transport.sendMessage(message, message.getAllRecipients());
			}
		} finally {
			transport.close();
		}
	}

	@Override
	public void refresh() throws Throwable {
		// Reloads the configuration before restarting, so the new timer uses the new interval; if
		// the load fails, it throws before the scheduler is touched.
		this.loadConfig();
		this.refreshScheduler();
	}

	/**
	 * Every "interval" seconds, from one interval after now, a sender thread starts; an interval
	 * of 0 schedules nothing.
	 */
	@Override
	public synchronized void startScheduler() throws ApsSystemException {
		// Does nothing when a timer already runs, so repeated calls keep one schedule; a zero or
		// negative interval schedules nothing.
		if (null != this._timer || this._interval <= 0) {
			return;
		}
		// The daemon flag means this timer does not keep the JVM alive.
		this._timer = new Timer("jpnewsletterScheduler", true);
		// Converts seconds to milliseconds: an interval of 3600 gives 3,600,000 ms, with the first
		// run one hour after start and then one every hour.
		long period = this._interval * 1000;
		this._timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Only starts a sender thread, so the timer thread is free again at once and a
				// slow sending does not delay the next tick.
				sendNewsletter();
			}
		}, period, period);
	}

	@Override
	public synchronized void stopScheduler() throws ApsSystemException {
		if (null != this._timer) {
			this._timer.cancel();
			// Cleared so that the next startScheduler passes its null check and creates a new
			// timer.
			this._timer = null;
		}
	}

	@Override
	public synchronized void refreshScheduler() throws ApsSystemException {
		this.stopScheduler();
		this.startScheduler();
	}

	protected ConfigInterface getConfigManager() {
		return _configManager;
	}
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}

	protected INewsletterDAO getNewsletterDAO() {
		return _newsletterDAO;
	}
	public void setNewsletterDAO(INewsletterDAO newsletterDAO) {
		this._newsletterDAO = newsletterDAO;
	}

	protected INewsletterSearcherDAO getNewsletterSearcherDAO() {
		return _newsletterSearcherDAO;
	}
	public void setNewsletterSearcherDAO(INewsletterSearcherDAO newsletterSearcherDAO) {
		this._newsletterSearcherDAO = newsletterSearcherDAO;
	}

	protected IDistributionListManager getDistributionListManager() {
		return _distributionListManager;
	}
	public void setDistributionListManager(IDistributionListManager distributionListManager) {
		this._distributionListManager = distributionListManager;
	}

	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	protected IContentManager getContentManager() {
		return _contentManager;
	}
	public void setContentManager(IContentManager contentManager) {
		this._contentManager = contentManager;
	}

	protected LinkResolverManager getLinkResolverManager() {
		return _linkResolverManager;
	}
	public void setLinkResolverManager(LinkResolverManager linkResolverManager) {
		this._linkResolverManager = linkResolverManager;
	}

	private ConfigInterface _configManager;
	private INewsletterDAO _newsletterDAO;
	private INewsletterSearcherDAO _newsletterSearcherDAO;
	private IDistributionListManager _distributionListManager;
	private IEmployeeManager _employeeManager;
	private IContentManager _contentManager;
	private LinkResolverManager _linkResolverManager;

	/**
	 * Configuration fields, all set by loadConfig.
	 */
	private String _subject;
	private String _sender;
	private String _smtpHost;
	private String _smtpPort;
	private String[] _contentTypes;
	private String[] _groups;
	private List<String> _lists;
	/**
	 * Seconds between scheduled sendings; 0 or less means none.
	 */
	private long _interval;
	/**
	 * Null whenever no schedule runs; read and written only in methods synchronized on the
	 * manager.
	 */
	private Timer _timer;

}
