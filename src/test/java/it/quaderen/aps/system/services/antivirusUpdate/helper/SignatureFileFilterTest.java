/*
 * Checks the signature file name filter: every constant must appear in the name exactly as
 * written, and a null constant set accepts any name. The extension must end the name, matched in
 * any case and whether or not it is given with its dot. accept is called with a null directory,
 * and the results depend on the name alone.
 */
package it.quaderen.aps.system.services.antivirusUpdate.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class SignatureFileFilterTest {

	@Test
	public void everyConstantMustStandInTheNameAsWritten() {
		// Both constants are required together and are matched case by case.
		SignatureFileFilter filter = new SignatureFileFilter(null, new HashSet<String>(Arrays.asList("v5i64.", "-048-")));
		assertTrue(filter.accept(null, "20100203-048-v5i64.exe"));
		assertFalse(filter.accept(null, "20100203-049-v5i64.exe"));
		// Only the case differs from the accepted name, and it is refused.
		assertFalse(filter.accept(null, "20100203-048-V5I64.exe"));
		assertTrue(new SignatureFileFilter(null, null).accept(null, "anything"));
	}

	@Test
	public void theExtensionMatchesInAnyCaseWithOrWithoutItsDot() {
		SignatureFileFilter upper = new SignatureFileFilter(".EXE", new HashSet<String>(Arrays.asList("v5i32.")));
		assertTrue(upper.accept(null, "20100203-v5i32.exe"));
		assertTrue(upper.accept(null, "20100203-v5i32.EXE"));
		assertFalse(upper.accept(null, "20100203-v5i64.exe"));
		// The extension is given without its dot and in lower case.
		SignatureFileFilter lower = new SignatureFileFilter("def");
		assertTrue(lower.accept(null, "a.DEF"));
		// ".def" appears in the name but does not end it.
		assertFalse(lower.accept(null, "a.def.txt"));
		// The name ends in "def" but has no dot before it.
		assertFalse(lower.accept(null, "adef"));
	}

}
