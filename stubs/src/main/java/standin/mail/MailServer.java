/*
 * Stand-in for the city's mail server (outside the repository): GreenMail, started with the
 * program on this machine, receiving by SMTP and keeping every message in the mailbox of its
 * recipient, to be read back by POP3 (user and password: the recipient's address). When its ports
 * are already taken (the portal started again in the same machine), the server holding them
 * answers.
 */
package standin.mail;

import java.util.logging.Logger;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class MailServer extends GreenMail {

	public MailServer(int smtpPort, int pop3Port) {
		super(new ServerSetup[] {
				new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(pop3Port, "127.0.0.1", ServerSetup.PROTOCOL_POP3)});
	}

	@Override
	public synchronized void start() {
		try {
			super.start();
		} catch (RuntimeException e) {
			Logger.getLogger("portal").warning("Mail server: " + e.getMessage() + "; the server holding its ports answers");
			super.stop();
		}
	}

}
