/*
 * Tests the antivirus signature manager, which reads its patterns from the "antivirusUpdate"
 * configuration item and, for each pattern, picks the newest matching signature file in that
 * pattern's directory under a root folder. The first test uses the manager bean built from the
 * shipped configuration. The other tests build a manager by hand over a temporary folder, with an
 * inline configuration and a stub config interface, and then call init. Files created with chosen
 * modification times let the tests decide between a date in the file name and the modification
 * time.
 */
package it.quaderen.aps.system.services.antivirusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;

import it.quaderen.aps.system.services.antivirusUpdate.helper.SignatureData;
import it.quaderen.portal.PortalTestCase;

public class SignatureManagerTest extends PortalTestCase {

	@Test
	public void patternsOfTheShippedConfigurationAndTheirNewestFiles() throws Exception {
		ISignatureManager manager = getBean("SignatureManager");
		// Both shipped patterns have a file, so all of them are active.
		assertEquals(2, manager.getPatterns().size());
		Map<String, String> files = names(manager.getActivePatterns());
		assertEquals(2, files.size());
		assertEquals("20240215-011-v5i32.exe", files.get("endpoint32"));
		assertEquals("20240212-009-v5i64.exe", files.get("endpoint64"));
		assertEquals("SYMANTEC", manager.getPatternById("endpoint64").getDirectory());
		assertNull(manager.getPatternById("nosuchpattern"));
		// An unknown id and an empty id both give null, not an exception.
		assertNull(manager.getPatternById(""));
	}

	@Test
	public void theDateInTheNameWinsOverTheModificationTime() throws Exception {
		File dir = this._root.newFolder("dated");
		// Oldest date in the name but newest modification time.
		touch(dir, "20240101-x.def", 3000L);
		// Newest date in the name but oldest modification time. Its upper-case extension still
		// matches ".def".
		touch(dir, "20240301-x.DEF", 1000L);
		// Ruled out by its extension even though its date is the latest.
		touch(dir, "20240401-x.txt", 2000L);
		SignatureManager manager = manager(pattern("dated", "dated", "<date pattern=\"yyyyMMdd\"><startIndex>0</startIndex><endIndex>8</endIndex></date>"));
		// The date read from characters 0 to 8 decides: 20240301 beats 20240101 although 1000 is
		// older than 3000.
		assertEquals("20240301-x.DEF", manager.getVirusSignatureFile("dated").getName());
	}

	@Test
	public void withoutADateTheLatestModifiedFileWins() throws Exception {
		File dir = this._root.newFolder("undated");
		touch(dir, "a-x.def", 1000L);
		touch(dir, "b-x.def", 3000L);
		// It has the newest time but lacks the "-x." constant, so it is filtered out.
		touch(dir, "c-y.def", 5000L);
		SignatureManager manager = manager(pattern("undated", "undated", ""));
		// Without a date element, "b-x.def" (3000) wins over "a-x.def" (1000).
		assertEquals("b-x.def", manager.getVirusSignatureFile("undated").getName());
	}

	@Test
	public void aNameShorterThanTheDateIndexesFails() throws Exception {
		touch(this._root.newFolder("short"), "a-x.def", 1000L);
		// "a-x.def" has only 7 characters, fewer than the 8 that the end index asks for.
		SignatureManager manager = manager(pattern("short", "short", "<date pattern=\"yyyyMMdd\"><startIndex>0</startIndex><endIndex>8</endIndex></date>"));
		try {
			manager.getVirusSignatureFile("short");
			fail();
		} catch (ApsSystemException e) {
			// The manager wraps the substring failure in ApsSystemException and keeps it as the
			// cause.
			assertTrue(e.getCause() instanceof StringIndexOutOfBoundsException);
		}
	}

	@Test
	public void aPatternWithoutFilesIsListedButNotActive() throws Exception {
		touch(this._root.newFolder("full"), "a-x.def", 1000L);
		// No "missing" folder is ever created under the root.
		SignatureManager manager = manager(pattern("full", "full", "") + pattern("missing", "missing", ""));
		assertNull(manager.getVirusSignatureFile("missing"));
		// A pattern with no file and an unknown id both give null.
		assertNull(manager.getVirusSignatureFile("unknown"));
		Map<String, String> all = names(manager.getPatterns());
		assertEquals(2, all.size());
		// getPatterns still lists the empty pattern with a null signature, while getActivePatterns
		// leaves it out.
		assertNull(all.get("missing"));
		assertEquals("a-x.def", all.get("full"));
		assertEquals(1, manager.getActivePatterns().size());
	}

	@Test
	public void aMissingOrUnparsableConfigurationStopsTheStart() throws Exception {
		// A null item and a truncated XML both make init throw. The empty root is never reached.
		for (String config : new String[] {null, "<signatures><directory name=\"d\">"}) {
			try {
				this.manager(config, "");
				fail(config);
			} catch (ApsSystemException e) {
				// expected
			}
		}
	}

	/**
	 * Builds one directory element holding one signature with the given id, an optional date
	 * fragment, the extension ".def", and the single constant "-x." that a name must contain.
	 */
	private static String pattern(String id, String directory, String date) {
		return "<directory name=\"" + directory + "\"><signature id=\"" + id + "\" descr=\"" + id + " signatures\">"
				+ date + "<extension>.def</extension><constants><contains>-x.</contains></constants></signature></directory>";
	}

	private SignatureManager manager(String directories) throws Exception {
		// Wraps the fragments in the signatures root and points the manager at the temporary
		// folder.
		return this.manager("<signatures>" + directories + "</signatures>", this._root.getRoot().getAbsolutePath());
	}

	/**
	 * The setters come before init because init reads the configuration through the config
	 * manager. The stub returns the given text only for the "antivirusUpdate" item, and null for
	 * every parameter and every other item.
	 */
	private SignatureManager manager(final String config, String root) throws Exception {
		SignatureManager manager = new SignatureManager();
		manager.setVirusSignaturesRootDirectory(root);
		manager.setConfigManager(new ConfigInterface() {
			public String getParam(String name) {
				return null;
			}
			public String getConfigItem(String name) {
				return "antivirusUpdate".equals(name) ? config : null;
			}
		});
		manager.init();
		return manager;
	}

	/**
	 * Writes the name as the content, then sets the modification time in milliseconds; only the
	 * relative times matter to the tests.
	 */
	private static void touch(File dir, String name, long time) throws Exception {
		File file = new File(dir, name);
		Files.write(file.toPath(), name.getBytes("UTF-8"));
		file.setLastModified(time);
	}

	/**
	 * Maps each pattern id to its chosen file name, or to null when the pattern has no file.
	 */
	private static Map<String, String> names(List<SignatureData> patterns) {
		Map<String, String> names = new HashMap<String, String>();
		for (SignatureData data : patterns) {
			names.put(data.getId(), (null == data.getSignature()) ? null : data.getSignature().getName());
		}
		return names;
	}

	/**
	 * JUnit creates a new folder before each test and deletes it after, so folder names such as
	 * "dated" never collide; a rule field must be public.
	 */
	@Rule
	public TemporaryFolder _root = new TemporaryFolder();

}
