/*
 * Tests the registry screens by running their Struts actions in the /do/Anagrafe namespace as
 * admin, on the seeded registry data. The run helper makes the request, executes the named action,
 * checks its result string and returns the action so its properties can be read. searchByPerson
 * sends every person-search field the way the form does and returns the action's result object.
 * describe reduces each person to the line "code name birth-date status", so a whole list can be
 * compared in one assertion.
 */
package it.quaderen.apsadmin.anagrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.aps.system.services.anagrafe.model.Indirizzo;
import it.quaderen.aps.system.services.anagrafe.model.Residente;
import it.quaderen.aps.system.services.anagrafe.model.SearchByAddressResult;
import it.quaderen.portal.PortalTestCase;

/**
 * The registry screens through Struts, the real manager and DAOs, on the seed data of the registry
 * replacement (H2 in Oracle mode behind the rewriting driver).
 */
public class AnagrafeActionsTest extends PortalTestCase {

	@Test
	public void searchByAddressListsTheHouseNumbersOfTheStreet() throws Exception {
		// The street is typed in lower case and still matches VIA ROMA. House number 5 gives two
		// addresses, told apart only by their bis.
		SearchByAddressAction action = this.run("searchByAddress", "success", "via", "via roma", "numCivicoInteger", "5");
		List<Indirizzo> indirizzi = action.getIndirizzi();
		assertEquals(2, indirizzi.size());
		List<String> bis = new ArrayList<String>();
		for (Indirizzo indirizzo : indirizzi) {
			assertEquals("VIA ROMA", indirizzo.getDescrizioneVia());
			assertEquals(5, indirizzo.getNumeroCivico());
			assertEquals(10, indirizzo.getCodiceVia());
			assertEquals(92009, indirizzo.getCodiceComune());
			bis.add(indirizzo.getBis());
		}
		// One address has a blank bis (a single space) and the other A.
		assertTrue(bis.containsAll(Arrays.asList(" ", "A")));
		// A house number that is not numeric fails validation with input, and no address list is
		// built.
		action = this.run("searchByAddress", "input", "via", "via roma", "numCivicoInteger", "five");
		assertNull(action.getIndirizzi());
	}

	@Test
	public void searchByPersonListsResidentsAndNonResidents() throws Exception {
		// A name search returns residents and non-residents in two separate lists, each in a fixed
		// order.
		SearchByAddressResult result = this.searchByPerson("fullName", "rossi");
		assertFalse(result.isListTooLong());
		assertEquals(Arrays.asList("101 ROSSI MARIO 12/05/1960 RESIDENTE", "103 ROSSI LUCA 15/01/1990 RESIDENTE"),
				this.describe(result.getResidenti()));
		assertEquals(Arrays.asList("107 ROSSI GIOVANNI 04/04/1958 NON RESIDENTE", "112 ROSSI ELISA 03/03/1995 NON RESIDENTE"),
				this.describe(result.getNonResidenti()));
		// All the given filters must hold together: birth date, partial birthplace, sex and
		// father's name narrow the result to 103 only.
		result = this.searchByPerson("birthday", "15/01/1990", "country", "cagl", "sex", "M", "fatherFullName", "rossi mario");
		assertEquals(Arrays.asList("103 ROSSI LUCA 15/01/1990 RESIDENTE"), this.describe(result.getResidenti()));
	}

	@Test
	public void searchByPersonAtAnAddressTellsTheBis() throws Exception {
		// At VIA ROMA 5, bis A gives 105 as a resident and 104 as a non-resident. The name of 104
		// comes back as VERDI GIUSEPPE +.
		SearchByAddressResult result = this.searchByPerson("codiceVia", "10", "codiceComune", "92009", "civico", "5", "civicoBis", "A");
		assertEquals(Arrays.asList("105 VERDI ELENA 03/11/1938 RESIDENTE"), this.describe(result.getResidenti()));
		assertEquals(Arrays.asList("104 VERDI GIUSEPPE + 02/02/1935 NON RESIDENTE"), this.describe(result.getNonResidenti()));
		// An empty bis selects the other address, which has three residents and no non-residents.
		result = this.searchByPerson("codiceVia", "10", "codiceComune", "92009", "civico", "5", "civicoBis", "");
		assertEquals(3, result.getResidenti().size());
		assertTrue(result.getNonResidenti().isEmpty());
	}

	@Test
	public void searchByPersonIsTooLongOnlyWithoutAStreet() throws Exception {
		// Without a street, a name that matches too many people sets listTooLong and leaves both
		// lists null.
		SearchByAddressResult result = this.searchByPerson("fullName", "abitante");
		assertTrue(result.isListTooLong());
		assertNull(result.getResidenti());
		assertNull(result.getNonResidenti());
		// The same name restricted to one address is no longer too long and gives a single
		// resident.
		result = this.searchByPerson("fullName", "abitante", "codiceVia", "30", "codiceComune", "92009", "civico", "7", "civicoBis", "");
		assertFalse(result.isListTooLong());
		assertEquals(Arrays.asList("1007 ABITANTE 7 08/01/2000 RESIDENTE"), this.describe(result.getResidenti()));
	}

	@Test
	public void searchByPersonByFiscalCodeAndYearRange() throws Exception {
		// The fiscal code is given in lower case and matches the stored upper-case code.
		SearchByAddressResult result = this.searchByPerson("fiscalCode", "rssmra60e12b354q");
		assertEquals(Arrays.asList("101 ROSSI MARIO 12/05/1960 RESIDENTE"), this.describe(result.getResidenti()));
		assertTrue(result.getNonResidenti().isEmpty());
		// A link with the fiscal code alone: the other fields are absent, not empty.
		SearchByPersonAction action = this.run("searchByPerson", "success", "fiscalCode", "rssmra60e12b354q");
		assertEquals(Arrays.asList("101 ROSSI MARIO 12/05/1960 RESIDENTE"), this.describe(action.getResidenti().getResidenti()));
		// The year range includes both of its ends: 1990 and 1995 are found.
		result = this.searchByPerson("fullName", "rossi", "yearRangeStartInteger", "1985", "yearRangeEndInteger", "1995");
		assertEquals(Arrays.asList("103 ROSSI LUCA 15/01/1990 RESIDENTE"), this.describe(result.getResidenti()));
		assertEquals(Arrays.asList("112 ROSSI ELISA 03/03/1995 NON RESIDENTE"), this.describe(result.getNonResidenti()));
	}

	@Test
	public void personalRecordHoldsTheWholeRecord() throws Exception {
		// Record 101 returns many fields as ready-made display strings. The fiscal code carries
		// its validation state, nationalities are joined with " / ", and each change of residence
		// is one line, the most recent first.
		Residente r = this.scheda("101");
		assertFalse(r.isDatiSensibili());
		assertEquals("ROSSI MARIO", r.getNome());
		assertEquals("12/05/1960", r.getDataNascita());
		assertEquals("RSSMRA60E12B354Q (CONVALIDATO)", r.getCodiceFiscale());
		assertEquals("RESIDENTE", r.getStato());
		assertEquals("CAGLIARI (CA)", r.getComuneNascita());
		assertEquals("CONIUGATO/A", r.getStatoCivile());
		assertEquals("ITALIANA / FRANCESE", r.getNazionalita());
		assertEquals("01/06/1985", r.getDataImmigrazione());
		assertEquals("ROMA (RM)", r.getComuneImmigrazione());
		assertEquals("VIA ROMA", r.getIndirizzo().getDescrizioneVia());
		assertEquals(5, r.getIndirizzo().getNumeroCivico());
		assertEquals("4", r.getIndirizzo().getInterno());
		assertEquals("BIANCHI ANNA", r.getConiuge());
		assertEquals("18/06/1988", r.getDataMatrimonio());
		assertEquals("11:30", r.getOraMatrimonio());
		assertEquals("AX1234567 Valida espatrio", r.getCartaIdentita());
		assertEquals("12/05/2025", r.getScadenzaCartaIdentita());
		assertEquals(Arrays.asList("01/03/1999 CAMBIO DI ABITAZIONE VIA GARIBALDI 12 VIA ROMA 5 VIA ROMA 5",
				"01/06/1985 IMMIGRAZIONE DA ROMA VIA ROMA 5 VIA ROMA 5"), r.getVariazioniResidenze());
		assertEquals(Arrays.asList("15/01/2024 VIA GARIBALDI 20"), r.getVariazioneAppesa());
		assertEquals(4521, r.getNumeroElettorale());
		assertEquals("SCUOLA ELEMENTARE DI VIA ROMA", r.getSezioneElettorale());
		assertEquals("INTESTATARIO SCHEDA", r.getRelazioneParentela());
		assertEquals("1001", r.getCodiceFamiglia());
		Residente son = this.scheda("103");
		assertEquals("ROSSI MARIO", son.getPadre());
		assertEquals("BIANCHI ANNA", son.getMadre());
		assertEquals("ITALIANA", son.getNazionalita());
		// Someone with no change of residence gets the single entry Nessuna rather than an empty
		// list.
		assertEquals(Arrays.asList("Nessuna"), son.getVariazioniResidenze());
		Residente deceased = this.scheda("104");
		assertEquals("20/01/2018", deceased.getDataMorte());
		assertEquals("CAGLIARI (CA)", deceased.getComuneMorte());
		Residente sensitive = this.scheda("106");
		// A record flagged as sensitive is returned without its personal data, so its name is
		// null. Record 105 is not flagged.
		assertTrue(sensitive.isDatiSensibili());
		assertNull(sensitive.getNome());
		assertFalse(this.scheda("105").isDatiSensibili());
	}

	@Test
	public void personalRecordStatusFollowsThePrecedence() throws Exception {
		// Each record is set up to land on a different status. Together they cover the emigrated,
		// deceased, non-resident, AIRE, untraceable and pending-immigration cases.
		assertEquals("EMIGRATO", this.scheda("107").getStato());
		assertEquals("DECEDUTO", this.scheda("108").getStato());
		assertEquals("NON RESIDENTE", this.scheda("110").getStato());
		assertEquals("AIRE", this.scheda("112").getStato());
		Residente untraceable = this.scheda("109");
		assertEquals("IRREPERIBILE", untraceable.getStato());
		// An untraceable person also carries the date and town of reappearance.
		assertEquals("05/05/2015", untraceable.getDataRicomparsa());
		assertEquals("QUARTU SANT'ELENA (CA)", untraceable.getDescrizioneComuneRicomparsa());
		Residente pending = this.scheda("111");
		assertEquals("PRATICA DI IMMIGRAZIONE IN CORSO", pending.getStato());
		// A record whose immigration is still pending still fills in its fiscal code, birthplace
		// and address.
		assertEquals("RCCSFO92C43F205Y (CONVALIDATO)", pending.getCodiceFiscale());
		assertEquals("MILANO (MI)", pending.getComuneNascita());
		assertEquals("PIAZZA YENNE", pending.getIndirizzo().getDescrizioneVia());
	}

	@Test
	public void familyRecordListsTheMembersResidentFirst() throws Exception {
		SchedaFamigliaAction action = this.run("schedaFamiglia", "success", "codiceFamiglia", "1001");
		List<String> members = new ArrayList<String>();
		for (Residente member : action.getFamiglia()) {
			members.add(member.getNome() + " " + member.getRelazioneParentela() + " " + member.getStato() + " "
					+ member.getIndirizzo().getDescrizioneVia() + " " + member.getConiuge());
		}
		// The head of the family comes first, then the wife and the son. The family list leaves
		// the spouse null even for 101, whose own record names one.
		assertEquals(Arrays.asList("ROSSI MARIO INTESTATARIO SCHEDA RESIDENTE VIA ROMA null",
				"BIANCHI ANNA MOGLIE RESIDENTE VIA ROMA null", "ROSSI LUCA FIGLIO RESIDENTE VIA ROMA null"), members);
		action = this.run("schedaFamiglia", "success", "codiceFamiglia", "1002");
		assertEquals("VERDI ELENA", action.getFamiglia().get(0).getNome());
		// In family 1002 the living resident comes before the deceased member.
		assertEquals("DECEDUTO", action.getFamiglia().get(1).getStato());
	}

	private Residente scheda(String codiceMaster) throws Exception {
		SchedaIndividualeAction action = this.run("schedaIndividuale", "success", "codiceMaster", codiceMaster);
		return action.getResidente();
	}

	/**
	 * A person search as its form sends it: every field, those not given empty.
	 */
	private SearchByAddressResult searchByPerson(String... fields) throws Exception {
		// The list alternates field names and values, and every value starts empty except civico,
		// which starts at 0. An override writes to the slot just after its name, so each given
		// name must be one of these keys. For example, ("civico", "5") sets the value after
		// civico.
		List<String> params = new ArrayList<String>(Arrays.asList("fullName", "", "fatherFullName", "", "motherFullName", "",
				"sex", "", "country", "", "birthday", "", "yearRangeStartInteger", "", "yearRangeEndInteger", "",
				"fiscalCode", "", "codiceVia", "", "codiceComune", "", "civico", "0", "civicoBis", ""));
		for (int i = 0; i < fields.length; i += 2) {
			// fields is read in pairs, so it needs an even length.
			params.set(params.indexOf(fields[i]) + 1, fields[i + 1]);
		}
		SearchByPersonAction action = this.run("searchByPerson", "success", params.toArray(new String[0]));
		return action.getResidenti();
	}

	private List<String> describe(List<Residente> residenti) {
		List<String> descriptions = new ArrayList<String>();
		for (Residente residente : residenti) {
			// The name is trimmed before it is joined, so the expected strings hold no padding.
			descriptions.add(residente.getCodiceMaster() + " " + residente.getNome().trim() + " " + residente.getDataNascita() + " " + residente.getStato());
		}
		return descriptions;
	}

	@SuppressWarnings("unchecked")
	private <T> T run(String name, String expectedResult, String... params) throws Exception {
		// Every action runs as admin, with the given name/value pairs as request parameters.
		MockHttpServletRequest request = newRequest("admin", params);
		ActionProxy proxy = executeAction(request, "/do/Anagrafe", name, null);
		// The result string is checked before the action is returned, so a failed run stops the
		// test here.
		assertEquals(expectedResult, result(proxy));
		return (T) proxy.getAction();
	}

}
