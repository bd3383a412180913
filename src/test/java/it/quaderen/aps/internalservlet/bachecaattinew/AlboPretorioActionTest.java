/*
 * Runs the notice-board actions through the BachecaTestCase helpers. search posts its parameters
 * to a list action and returns the found document ids in order. request(previous, ...) builds a
 * request that follows on from previous, so detail and download can use an earlier search, while
 * null starts afresh; result reads a request's search output. The ids and counts asserted are
 * those the test expects from the service replies.
 */
package it.quaderen.aps.internalservlet.bachecaattinew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The official notice board (namespace /do/bacheca/AlboPretorio): the acts published today.
 */
public class AlboPretorioActionTest extends BachecaTestCase {

	@Override
	protected String getNamespace() {
		return "/do/bacheca/AlboPretorio";
	}

	@Test
	public void searchesTheActsPublishedTodayByDocumentTypeAndWord() throws Exception {
		// With no filter all six acts published today are listed; ALTRO keeps the last four in the
		// same order.
		assertEquals(Arrays.asList(7, 9, 13, 14, 10, 11), this.search());
		assertEquals(Arrays.asList(13, 14, 10, 11), this.search("tipoDocumento", "ALTRO"));
		// The word is sent with leading and doubled inner blanks. It comes back trimmed and
		// upper-cased with the inner double blank kept, and with TUTTE only document 10 matches.
		MockHttpServletRequest request = request(null, "parola", "  ordinanza  divieto", "tipoRicercaParola", "TUTTE");
		AlboPretorioAction action = (AlboPretorioAction) this.run(request, "getListaAtti", "success").getAction();
		assertEquals("ORDINANZA  DIVIETO", action.getParola());
		assertEquals(10, result(request).getDocumenti()[0].getIdDocumento());
		assertEquals(1, result(request).getDocumenti().length);
	}

	@Test
	public void sortsByTheChosenOrder() throws Exception {
		// sorting 1, 2 and 3 each give a different order of the same four ALTRO acts, against the
		// default 13, 14, 10, 11.
		assertEquals(Arrays.asList(13, 10, 14, 11), this.search("tipoDocumento", "ALTRO", "sorting", "1"));
		assertEquals(Arrays.asList(14, 10, 13, 11), this.search("tipoDocumento", "ALTRO", "sorting", "2"));
		assertEquals(Arrays.asList(10, 14, 13, 11), this.search("tipoDocumento", "ALTRO", "sorting", "3"));
	}

	@Test
	public void searchesWithTheAttachmentsDetailsAndGivesTheirLinks() throws Exception {
		MockHttpServletRequest search = request(null);
		this.run(search, "getListaAttiWithAttachmentInfo", "success");
		// Each act of the unfiltered search contributes its attachments, keyed by serial, here 106
		// to 109.
		assertEquals(new TreeSet<Integer>(Arrays.asList(106, 107, 108, 109)), result(search).getRichiestaAllegati().keySet());
		// The entry action runs on the request following the search, which it needs to build the
		// download link for serial 109.
		AlboPretorioAction action = (AlboPretorioAction) this.run(request(search, "serial", "109"), "attiResultEntry", "success").getAction();
		assertTrue(action.getDownloadUrl().endsWith("/allegati/109/ordinanza_via_roma.pdf"));
	}

	@Test
	public void showsTheDetailOfAnActOfTheSearchOrAsksForOne() throws Exception {
		MockHttpServletRequest search = request(null);
		this.run(search, "getListaAtti", "success");
		// Without idDocumento the detail action answers input with the Italian error shown; with
		// 9, one of the acts found, it succeeds.
		AlboPretorioAction action = (AlboPretorioAction) this.run(request(search), "getAttoDetail", "input").getAction();
		assertEquals("[Impossibile mostrare il dettaglio: nessun atto scelto.]", action.getActionErrors().toString());
		action = (AlboPretorioAction) this.run(request(search, "idDocumento", "9"), "getAttoDetail", "success").getAction();
		assertEquals("Servizio cultura", action.loadDocumentoBachecaOut(9).getMittente());
		// Document 2 is not among the acts of this search, so loading it gives null.
		assertNull(action.loadDocumentoBachecaOut(2));
	}

	@Test
	public void downloadsAnAttachment() throws Exception {
		this.download("dowloadAllegatoBin", 107, "computo_metrico.txt");
	}

	@Test
	public void downloadsAnAttachmentAsPdf() throws Exception {
		this.download("dowloadAllegatoPdfBin", 109, "ordinanza_via_roma.pdf");
	}

	@Test
	public void downloadFailsOnAnErrorReplyAndNeedsASearch() throws Exception {
		MockHttpServletRequest search = request(null);
		this.run(search, "getListaAtti", "success");
		// Serial 999 draws an error reply and ends in failure. A request with no search before it
		// ends in input, even for serial 107, which exists.
		this.run(request(search, "serial", "999"), "dowloadAllegatoBin", "failure");
		this.run(request(null, "serial", "107"), "dowloadAllegatoBin", "input");
	}

}
