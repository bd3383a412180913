/*
 * Stand-in for the city's mail server (outside the repository): GreenMail, started with the
 * program on this machine, receiving by SMTP and keeping every message in the mailbox of its
 * recipient, to be read back by POP3 (user and password: the recipient's address).
 */
package standin.mail;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class MailServer extends GreenMail {

	public MailServer(int smtpPort, int pop3Port) {
		super(new ServerSetup[] {
				new ServerSetup(smtpPort, "localhost", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(pop3Port, "localhost", ServerSetup.PROTOCOL_POP3)});
	}

}
