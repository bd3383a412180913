/*
 * Tests the upload of the staff sheet, an Excel file built in memory with JXL and posted as a
 * multipart form through the Struts dispatcher. Afterwards the test reads employees back through
 * the organisation chart's employee manager. The import rewrites employees, so keepEmployees
 * snapshots them before each test and restoreEmployees writes that snapshot back after it. One
 * test shows that permanent employees absent from the sheet are dropped while temporary ones stay.
 * The other shows that a sheet with faulty rows, or a post with no file, changes nothing.
 */
package it.quaderen.apsadmin.employee.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionProxyFactory;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.apsadmin.employee.EmployeeFinderAction;

import it.quaderen.aps.system.services.employee.IEmployeeUpdaterDAO;
import it.quaderen.aps.system.services.employee.xls.EmployeesUpdateError;
import it.quaderen.portal.PortalTestCase;

/**
 * The staff sheet uploaded to the import screen. The import rewrites every employee, so each test
 * puts the employees of the other tests back afterwards.
 */
public class XlsEmployeeLoadActionTest extends PortalTestCase {

	@Before
	public void keepEmployees() throws Exception {
		this.manager = getBean("jporganizationalchartEmployeeManager");
		// Each id found with a null filter is loaded into before, the snapshot that
		// assertUnchanged compares against and restoreEmployees writes back.
		for (Integer id : this.manager.searchEmployeeIds(null)) {
			this.before.add(this.manager.loadEmployee(id));
		}
	}

	/**
	 * JUnit runs this even after a failed test, so whatever the import changed is replaced by the
	 * snapshot.
	 */
	@After
	public void restoreEmployees() throws Exception {
		((IEmployeeUpdaterDAO) getBean("EmployeeUpdaterDAO")).updateEmployees(this.before);
	}

	@Test
	public void sheetUpdatesAddsAndDropsPermanentEmployees() throws Exception {
		// Permanent and in ragioneria; the sheet below moves it to urbanistica.
		int updated = this.add("TSTUPD70A01H501A", "Upd", true, "ragioneria");
		// Permanent and missing from the sheet, so the import drops it.
		int dropped = this.add("TSTDRP70A01H501A", "Drp", true);
		// Temporary and missing from the sheet, yet it survives the import.
		int temporary = this.add("TSTTMP70A01H501A", "Tmp", false, "urbanistica");

		// The first row gives the fiscal code in lower case and still updates the existing
		// employee. The second row adds a new one with no profile and office "0".
		ActionProxy proxy = upload(sheet(
				row("X901", "Aggiornato", "Uno", "tstupd70a01h501a", "3", "C1", "urbanistica", "2", ""),
				row("X902", "Nuovo", "Due", "TSTNEW70A01H501A", "", "D2", "ragioneria", "0", "nnuovo")));
		assertEquals("success", result(proxy));

		Employee employee = this.manager.loadEmployee(updated);
		assertEquals("Aggiornato", employee.getSurname());
		assertEquals("X901", employee.getEmployeeCode());
		assertEquals(3, employee.getProfile().getId());
		assertEquals(2, employee.getOffice().getId());
		// The unit from the sheet replaces the old one rather than being added to it.
		assertEquals(Arrays.asList("urbanistica"), employee.getOuCodes());
		// An empty username leaves the mail empty.
		assertNull(employee.getMail());
		// A dropped employee loads as null.
		assertNull(this.manager.loadEmployee(dropped));
		assertEquals("Tmp", this.manager.loadEmployee(temporary).getSurname());

		Employee added = this.manager.loadEmployeeByFiscalCode("TSTNEW70A01H501A");
		assertTrue(added.isPermanent());
		// An empty profile cell and office "0" both leave the new employee without a profile and
		// office.
		assertNull(added.getProfile());
		assertNull(added.getOffice());
		// The mail is built from the username column plus the portal's mail domain.
		assertEquals("nnuovo@city-office.example", added.getMail());
		assertEquals(Arrays.asList("ragioneria"), added.getOuCodes());

		// The organisation chart's employee list shows the new employee.
		MockHttpServletRequest request = newRequest("admin");
		request.addParameter("surname", "Nuovo");
		// Runs the organisation chart plugin's own list action filtered by surname, to show the
		// import is visible outside this code.
		EmployeeFinderAction list = (EmployeeFinderAction) executeAction(request, "/do/jporganizationalchart/Employee", "list", null).getAction();
		assertEquals(Arrays.asList(added.getId()), list.getEmployeeIds());
	}

	@Test
	public void faultySheetOrNoFileWritesNothing() throws Exception {
		// Five rows, each wrong in one way: blank fiscal code, unknown profile 99, unknown office
		// 99, unknown unit, and tributi given as the unit.
		ActionProxy proxy = upload(sheet(
				row("X911", "Senza", "Codice", " ", "", "", "", "", ""),
				row("X912", "Profilo", "Ignoto", "TSTERR70A01H501B", "99", "", "", "", ""),
				row("X913", "Sede", "Ignota", "TSTERR70A01H501C", "", "", "", "99", ""),
				row("X914", "Unita", "Ignota", "TSTERR70A01H501D", "", "", "nowhere", "", ""),
				row("X915", "Unita", "Ufficio", "TSTERR70A01H501E", "", "", "tributi", "", "")));
		assertEquals("updateError", result(proxy));
		// Keyed by employee code in a TreeMap, so the comparison does not depend on the order of
		// the errors.
		Map<String, Integer> errors = new TreeMap<String, Integer>();
		for (EmployeesUpdateError error : ((XlsEmployeeLoadAction) proxy.getAction()).getUpdateErrors()) {
			errors.put(error.getEmployee().getEmployeeCode(), error.getCode());
		}
		Map<String, Integer> expected = new TreeMap<String, Integer>();
		expected.put("X911", EmployeesUpdateError.ERROR_CODFISC_NOTNULL);
		expected.put("X912", EmployeesUpdateError.ERROR_PROFILEID_NOTEXISTANT);
		expected.put("X913", EmployeesUpdateError.ERROR_OFFICEID_NOTEXISTANT);
		expected.put("X914", EmployeesUpdateError.ERROR_SERVICEOU_NOTEXISTANT);
		expected.put("X915", EmployeesUpdateError.ERROR_SERVICEOU_WRONGLEVEL);
		assertEquals(expected, errors);
		// No row is applied, not even a partial update.
		this.assertUnchanged();

		// Without a file part the action answers input, with a field error on employeesFile.
		proxy = executeAction(newRequest("admin"), "/do/employee/load", "upload", null);
		assertEquals("input", result(proxy));
		assertTrue(((XlsEmployeeLoadAction) proxy.getAction()).getFieldErrors().containsKey("employeesFile"));
		this.assertUnchanged();
	}

	/**
	 * Compares the employee count and, for each snapshot employee, its surname and units with what
	 * is stored now.
	 */
	private void assertUnchanged() throws Exception {
		List<Integer> ids = this.manager.searchEmployeeIds(null);
		assertEquals(this.before.size(), ids.size());
		for (Employee employee : this.before) {
			Employee now = this.manager.loadEmployee(employee.getId());
			assertEquals(employee.getSurname(), now.getSurname());
			assertEquals(employee.getOuCodes(), now.getOuCodes());
		}
	}

	/**
	 * Adds an employee with the name Test and the given units appended to its unit list. It
	 * returns the id assigned by addEmployee.
	 */
	private int add(String fiscalCode, String surname, boolean permanent, String... ouCodes) throws Exception {
		Employee employee = new Employee();
		employee.setFiscalCode(fiscalCode);
		employee.setName("Test");
		employee.setSurname(surname);
		employee.setPermanent(permanent);
		employee.getOuCodes().addAll(Arrays.asList(ouCodes));
		this.manager.addEmployee(employee);
		return employee.getId();
	}

	/**
	 * A sheet row: code, surname, name, fiscal code, profile, category (columns A-F), unit (I),
	 * office (K), username (L).
	 */
	private static String[] row(String code, String surname, String name, String fiscalCode, String profile,
			String catPos, String unit, String office, String username) {
		// Empty strings fill columns G, H and J, so the unit lands at index 8 (I), the office at
		// 10 (K) and the username at 11 (L).
		return new String[] {code, surname, name, fiscalCode, profile, catPos, "", "", unit, "", office, username};
	}

	/**
	 * Writes a sheet named Personale with a header in row 0 and the data from row 1. Empty strings
	 * add no cell, so a blank profile leaves column E empty.
	 */
	private static byte[] sheet(String[]... rows) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(out);
		WritableSheet sheet = workbook.createSheet("Personale", 0);
		String[] header = {"Matricola", "Cognome", "Nome", "Codice fiscale", "Profilo", "Cat/Pos", "", "",
				"Servizio", "", "Sede", "Username"};
		for (int col = 0; col < header.length; col++) {
			sheet.addCell(new Label(col, 0, header[col]));
		}
		for (int r = 0; r < rows.length; r++) {
			for (int col = 0; col < rows[r].length; col++) {
				if (rows[r][col].length() > 0) {
					sheet.addCell(new Label(col, r + 1, rows[r][col]));
				}
			}
		}
		// The bytes are taken only after write and close, once JXL has finished the workbook.
		workbook.write();
		workbook.close();
		return out.toByteArray();
	}

	/**
	 * Posts the sheet to the upload action as a browser's form does (multipart), through the
	 * request wrapping of the Struts filter and the action's interceptors.
	 */
	private static ActionProxy upload(byte[] xls) throws Exception {
		// The request is a single-part multipart body: the part headers, the sheet bytes, then the
		// closing boundary ending in "--", all with CRLF separators.
		MockHttpServletRequest request = newRequest("admin");
		String boundary = "----staffSheetBoundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"employeesFile\"; filename=\"personale.xls\"\r\n"
				+ "Content-Type: application/vnd.ms-excel\r\n\r\n").getBytes("ISO-8859-1"));
		body.write(xls);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("ISO-8859-1"));
		request.setMethod("POST");
		request.setContentType("multipart/form-data; boundary=" + boundary);
		request.setContent(body.toByteArray());
		// The dispatcher wraps the request the way the Struts filter does, which exposes the
		// uploaded file to the action as employeesFile.
		HttpServletRequest wrapped = dispatcher.wrapRequest(request, servletContext);
		Map<String, Object> extraContext = dispatcher.createContextMap(wrapped, new MockHttpServletResponse(), null, servletContext);
		// The proxy executes its result and keeps its context (the two flags), so the test can
		// still read the action afterwards.
		ActionProxy proxy = dispatcher.getContainer().getInstance(ActionProxyFactory.class)
				.createActionProxy("/do/employee/load", "upload", extraContext, true, false);
		// The invocation's context is made current, so code that reads ActionContext during
		// execute sees this request.
		ActionContext.setContext(proxy.getInvocation().getInvocationContext());
		proxy.execute();
		return proxy;
	}

	private IEmployeeManager manager;
	/**
	 * The snapshot taken before each test and written back after it.
	 */
	private List<Employee> before = new ArrayList<Employee>();

}
