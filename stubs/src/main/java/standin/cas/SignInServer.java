/*
 * Stand-in for the central sign-in server (CAS), which is not rebuilt: servlets of the web
 * application on /cas/*, called only during requests. /cas/login shows a sign-in form and, for a
 * right username and password of the directory (bean jpldapUserManager), sends the browser back
 * to the "service" URL with a "ticket" parameter. /cas/validate answers "yes" and the username on
 * two lines, or "no", for a "ticket" and the "service" it was issued for; a ticket serves once.
 */
package standin.cas;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public class SignInServer extends HttpServlet {

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		if ("/login".equals(request.getPathInfo())) {
			this.login(request, response);
		} else if ("/validate".equals(request.getPathInfo())) {
			this.validate(request, response);
		} else {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
		}
	}

	private void login(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String service = request.getParameter("service");
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		boolean refused = false;
		if (null != service && null != username && null != password) {
			IUserManager directory = (IUserManager) ApsWebApplicationUtils.getBean("jpldapUserManager", this.getServletContext());
			try {
				if (null != directory.getUser(username, password)) {
					String ticket = "ST-" + UUID.randomUUID();
					this._tickets.put(ticket, new String[] {username, service});
					response.sendRedirect(service + (service.contains("?") ? "&" : "?") + "ticket=" + ticket);
					return;
				}
			} catch (ApsSystemException e) {
				throw new ServletException(e);
			}
			refused = true;
		}
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.println("<html><head><title>Central sign-in</title></head><body><h1>Central sign-in</h1>");
		if (refused) {
			out.println("<p class=\"error\">Wrong username or password</p>");
		}
		out.println("<form action=\"login\" method=\"post\">");
		out.println("<input type=\"hidden\" name=\"service\" value=\"" + StringEscapeUtils.escapeHtml(service) + "\" />");
		out.println("<p><label for=\"username\">Username</label> <input type=\"text\" id=\"username\" name=\"username\" /></p>");
		out.println("<p><label for=\"password\">Password</label> <input type=\"password\" id=\"password\" name=\"password\" /></p>");
		out.println("<p><input type=\"submit\" value=\"Sign in\" /></p></form></body></html>");
	}

	private void validate(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String ticket = request.getParameter("ticket");
		String[] issued = (null != ticket) ? this._tickets.remove(ticket) : null;
		boolean valid = null != issued && issued[1].equals(request.getParameter("service"));
		response.setContentType("text/plain; charset=UTF-8");
		response.getWriter().print(valid ? "yes\n" + issued[0] + "\n" : "no\n");
	}

	private Map<String, String[]> _tickets = new ConcurrentHashMap<String, String[]>();

}
