/*
 * Covers the acts board with the same BachecaTestCase helpers as the notice board. Its entry
 * action loads the act-type filters with their labels and defaults the year. The search builds its
 * filter from type, year, number range, adoption and publication dates, word and sender. Results
 * are compared as ordered id lists, so both filtering and sort order are checked. Detail,
 * attachment and download actions are run after a search.
 */
package it.quaderen.aps.internalservlet.bachecaattinew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.tempuri.DownloadAllegatoOut;

/**
 * The acts board (namespace /do/bacheca/Atti).
 */
public class BachecaAttiActionTest extends BachecaTestCase {

	@Override
	protected String getNamespace() {
		return "/do/bacheca/Atti";
	}

	@Test
	public void entryOffersTheActTypeFiltersLoadedAtStartWithTheirLabels() throws Throwable {
		BachecaAttiAction action = (BachecaAttiAction) this.run(request(null), "attiEntry", "success").getAction();
		// The search year defaults to the current calendar year, read when the test runs.
		assertEquals(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)), action.getAnnoRicerca());
		// Filter keys are expected in sorted order; each maps to a document type and an act type,
		// TYPE_DL_02 giving DL and 02.
		assertEquals("[TYPE_ALTRO_04, TYPE_ALTRO_05, TYPE_ALTRO_06, TYPE_DET_03, TYPE_DL_01, TYPE_DL_02]", action.getFiltriTipiAtto().keySet().toString());
		assertEquals("DL", action.getFiltriTipiAtto().get("TYPE_DL_02").getTipoDocumento());
		assertEquals("02", action.getFiltriTipiAtto().get("TYPE_DL_02").getTipoAtto());
		assertEquals("Deliberazioni della Giunta comunale", action.getDescrizioneLabel("TYPE_DL_02"));
		// An unknown key falls back to the key itself as its label.
		assertEquals("TYPE_NONE", action.getDescrizioneLabel("TYPE_NONE"));
	}

	@Test
	public void searchesByActTypeAndKeepsTheResultInTheSession() throws Exception {
		// The same type in 2019 yields an empty list, checked against Arrays.asList().
		assertEquals(Arrays.asList(5, 2, 3, 4), this.search("tipoAttoRicerca", "TYPE_DL_01", "annoRicerca", "2024"));
		assertEquals(Arrays.asList(), this.search("tipoAttoRicerca", "TYPE_DL_01", "annoRicerca", "2019"));
	}

	@Test
	public void sortsByTheChosenOrder() throws Exception {
		// The same four acts in three orders, each different from the default 5, 2, 3, 4.
		assertEquals(Arrays.asList(4, 2, 3, 5), this.search("tipoAttoRicerca", "TYPE_DL_01", "annoRicerca", "2024", "sorting", "1"));
		assertEquals(Arrays.asList(2, 3, 5, 4), this.search("tipoAttoRicerca", "TYPE_DL_01", "annoRicerca", "2024", "sorting", "2"));
		assertEquals(Arrays.asList(2, 3, 4, 5), this.search("tipoAttoRicerca", "TYPE_DL_01", "annoRicerca", "2024", "sorting", "3"));
	}

	@Test
	public void buildsTheFilterFromNumbersYearDatesWordAndSender() throws Exception {
		// The number range 10 to 15 keeps acts 2 and 3 of TYPE_DL_01.
		assertEquals(Arrays.asList(2, 3), this.search("tipoAttoRicerca", "TYPE_DL_01", "dalNumero", "10", "alNumero", "15"));
		assertEquals(Arrays.asList(1), this.search("annoRicerca", "2023"));
		// Dates are entered as dd/MM/yyyy; March 2024 adoption keeps 2 and 3, and January 2024
		// publication keeps 6 and 8.
		assertEquals(Arrays.asList(2, 3), this.search("dallaDataAdozione", "01/03/2024", "allaDataAdozione", "31/03/2024"));
		assertEquals(Arrays.asList(6, 8), this.search("dallaDataPubblicazione", "01/01/2024", "allaDataPubblicazione", "31/01/2024"));
		// The sender is sent with blanks around it and still matches three acts.
		assertEquals(Arrays.asList(5, 4, 13), this.search("mittenteInterno", "  ambiente "));
		// FRASE searches the words as one phrase; the word comes back trimmed and upper-cased and
		// matches two acts.
		MockHttpServletRequest request = request(null, "parola", " impianti sportivi ", "tipoRicercaParola", "FRASE");
		BachecaAttiAction action = (BachecaAttiAction) this.run(request, "getListaAtti", "success").getAction();
		assertEquals("IMPIANTI SPORTIVI", action.getParola());
		assertEquals(2, result(request).getDocumenti().length);
	}

	@Test
	public void searchesOnlyTheActsInPublicationTodayIgnoringPublicationDates() throws Exception {
		// inCorsoPubblicazione 1 wins over the publication dates. The result equals the notice
		// board's unfiltered list of today's acts, although the January dates alone gave 6 and 8.
		assertEquals(Arrays.asList(7, 9, 13, 14, 10, 11), this.search("inCorsoPubblicazione", "1",
				"dallaDataPubblicazione", "01/01/2024", "allaDataPubblicazione", "31/01/2024"));
	}

	@Test
	public void searchesWithTheAttachmentsDetails() throws Exception {
		MockHttpServletRequest request = request(null, "tipoAttoRicerca", "TYPE_DL_01", "annoRicerca", "2024");
		this.run(request, "getListaAttiWithAttachmentInfo", "success");
		Map<Integer, DownloadAllegatoOut> allegati = result(request).getRichiestaAllegati();
		// Serials 103 to 105 belong to the TYPE_DL_01 acts of 2024; 104 is expected with size 108
		// and a URL ending in its file name.
		assertEquals(new TreeSet<Integer>(Arrays.asList(103, 104, 105)), allegati.keySet());
		assertTrue(allegati.get(104).getURL().endsWith("/regolamento_impianti.txt"));
		assertEquals(108, allegati.get(104).getDimensione());
	}

	@Test
	public void showsTheDetailOfAnActOfTheSearchOrAsksForOne() throws Exception {
		MockHttpServletRequest search = request(null, "tipoAttoRicerca", "TYPE_DL_01");
		this.run(search, "getListaAtti", "success");
		// Without idDocumento: input and the Italian error. With 2, one of the acts found, the
		// detail loads with its subject and first register number 215.
		BachecaAttiAction action = (BachecaAttiAction) this.run(request(search), "getAttoDetail", "input").getAction();
		assertEquals("[Impossibile mostrare il dettaglio: nessun atto scelto.]", action.getActionErrors().toString());
		action = (BachecaAttiAction) this.run(request(search, "idDocumento", "2"), "getAttoDetail", "success").getAction();
		assertEquals("Regolamento per l'uso degli impianti sportivi comunali", action.loadDocumentoBachecaOut(2).getOggetto());
		assertEquals(215, action.loadDocumentoBachecaOut(2).getRegistri()[0].getNumeroRegistro());
		// Act 6 is not among this TYPE_DL_01 search's results, so loading it gives null.
		assertNull(action.loadDocumentoBachecaOut(6));
	}

	@Test
	public void downloadsAnAttachment() throws Exception {
		this.download("dowloadAllegatoBin", 104, "regolamento_impianti.txt", "annoRicerca", "2024");
	}

	@Test
	public void downloadsAnAttachmentAsPdf() throws Exception {
		this.download("dowloadAllegatoPdfBin", 103, "delibera_12_2024.pdf", "annoRicerca", "2024");
	}

	@Test
	public void downloadFailsOnAnErrorReplyAndNeedsASearch() throws Exception {
		MockHttpServletRequest search = request(null, "annoRicerca", "2024");
		this.run(search, "getListaAtti", "success");
		// Serial 999 fails on the error reply; a fresh request with no search before it answers
		// input.
		this.run(request(search, "serial", "999"), "dowloadAllegatoBin", "failure");
		this.run(request(null, "serial", "104"), "dowloadAllegatoBin", "input");
	}

}
