/*
 * Inserts test users and roles straight into the user tables, runs the forum user search action,
 * and checks that the search returns only users holding one of the three forum roles. The users
 * are added and removed inside the test itself, so the result depends only on these rows and on
 * the search text. The finally block removes the rows even when the assertion fails.
 */
package it.quaderen.aps.internalservlet.jpforum.user;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.portal.PortalTestCase;

public class ForumUserFinderActionTest extends PortalTestCase {

	/**
	 * Copies the action's users into a new list before sorting, so the action's own collection is
	 * left as it is and the check does not depend on the order the action returns.
	 */
	private static List<String> findUsers(String text) throws Exception {
		MockHttpServletRequest request = newRequest("mrossi");
		setPage(request, "it", "forum");
		request.addParameter("text", text);
		ActionProxy proxy = executeAction(request, "/do/jpforum/User", "search", null);
		assertEquals("success", result(proxy));
		List<String> users = new ArrayList<String>(((ForumUserFinderAction) proxy.getAction()).getUsers());
		Collections.sort(users);
		return users;
	}

	@Test
	public void anyForumRoleCountsOtherRolesDont() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) getBean("portDataSource"));
		// "fxnone" holds a role that is not a forum role, and "fxnone2" gets no role row at all,
		// because a null role skips the second insert below.
		String[][] holders = {{"fxuser", "jpforum_roleUser"}, {"fxmod", "jpforum_moderator"}, {"fxsuper", "jpforum_superuser"},
				{"fxnone", "admin"}, {"fxnone2", null}};
		try {
			for (String[] holder : holders) {
				jdbc.update("INSERT INTO authusers (username, passwd) VALUES (?, ?)", holder[0], holder[0]);
				if (null != holder[1]) {
					jdbc.update("INSERT INTO authuserroles (username, rolename) VALUES (?, ?)", holder[0], holder[1]);
				}
			}
			// The text is upper case while the names are lower case, so the expected result relies
			// on the search ignoring case; both users without a forum role are left out.
			assertEquals(Arrays.asList("fxmod", "fxsuper", "fxuser"), findUsers("FX"));
		} finally {
			// Role rows are removed before their user rows, the reverse of the inserts. Deleting a
			// name that was never inserted just affects no rows.
			for (String[] holder : holders) {
				jdbc.update("DELETE FROM authuserroles WHERE username = ?", holder[0]);
				jdbc.update("DELETE FROM authusers WHERE username = ?", holder[0]);
			}
		}
	}

}
