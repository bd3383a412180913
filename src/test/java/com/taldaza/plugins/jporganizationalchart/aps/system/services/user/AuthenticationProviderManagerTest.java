/*
 * Checks that logging in grants an employee the groups of its organisation units, and grants
 * nothing once its expiration date has passed. logIn fetches the authentication provider bean and
 * loads the user. It then flattens the user's authorities into their string names, in the order
 * the user returns them, so the tests compare ordered lists.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.user;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.services.authorization.IApsAuthority;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import it.quaderen.portal.PortalTestCase;

public class AuthenticationProviderManagerTest extends PortalTestCase {

	private static List<String> logIn(String username) throws Exception {
		AuthenticationProviderManager provider = getBean("AuthenticationProviderManager");
		// The username is passed as the password too, the same value the expired user below gets
		// in both columns of its authusers row.
		UserDetails user = provider.getUser(username, username);
		List<String> authorities = new ArrayList<String>();
		for (IApsAuthority authority : user.getAuthorities()) {
			authorities.add(authority.getAuthority());
		}
		return authorities;
	}

	@Test
	public void employeeGetsTheGroupsOfItsUnitsUnlessExpired() throws Exception {
		assertEquals(Arrays.asList("ouGroup_ragioneria"), logIn("mrossi"));
		assertEquals(Arrays.asList("administrators", "admin"), logIn("admin"));

		JdbcTemplate jdbc = new JdbcTemplate((DataSource) getBean("portDataSource"));
		IEmployeeManager employeeManager = getBean("jporganizationalchartEmployeeManager");
		jdbc.update("INSERT INTO authusers (username, passwd) VALUES (?, ?)", "expired", "expired");
		Employee employee = new Employee();
		employee.setUsername("expired");
		employee.setFiscalCode("XPRDMP80A01H501A");
		// 86400000 ms is one day, so the expiration lies in the past when logIn runs and the
		// unit's group must be withheld.
		employee.setExpirationDate(new Date(System.currentTimeMillis() - 86400000L));
		employee.addOuCode("ragioneria");
		employeeManager.addEmployee(employee);
		// The finally block removes the employee and its authusers row even when the assertion
		// fails, so the added user does not outlive the test.
		try {
			assertEquals(Arrays.asList(), logIn("expired"));
		} finally {
			employeeManager.removeEmployee(employee.getId());
			jdbc.update("DELETE FROM authusers WHERE username = ?", "expired");
		}
	}

}
