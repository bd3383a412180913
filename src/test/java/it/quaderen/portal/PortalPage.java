package it.quaderen.portal;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A page of the portal started for the HTTP tests (on this machine, port 8080), fetched in one
 * browser session: the session cookie of the first answer goes with the next requests.
 */
public class PortalPage {

	public static String get(String path) throws Exception {
		return new PortalPage().fetch(path);
	}

	/**
	 * A new browser session, logged in on the home page as the user (his password is his name in
	 * the seed data).
	 */
	public static PortalPage logIn(String username) throws Exception {
		PortalPage browser = new PortalPage();
		browser.fetch("/it/homepage.wp?username=" + username + "&password=" + username);
		return browser;
	}

	public String fetch(String path) throws Exception {
		HttpURLConnection conn = this.open(path);
		this.status = conn.getResponseCode();
		String cookie = conn.getHeaderField("Set-Cookie");
		if (null != cookie) {
			this.sessionCookie = cookie.split(";")[0];
		}
		this.location = conn.getHeaderField("Location");
		InputStream in = (this.status < 400) ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (null != in) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		}
		return out.toString("UTF-8");
	}

	protected HttpURLConnection open(String path) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:8080/portal" + path).openConnection();
		conn.setInstanceFollowRedirects(false);
		if (null != this.sessionCookie) {
			conn.setRequestProperty("Cookie", this.sessionCookie);
		}
		return conn;
	}

	public int status;
	public String location;
	private String sessionCookie;

}
