/*
 * Walks one browser session through the acts board page: the search form with its type options, a
 * TYPE_DL_01 search for 2024, an act's detail and two attachment downloads, then a notice-board
 * search. All fetches go through the same PortalPage, so the detail and downloads follow the
 * search made before them.
 */
package it.quaderen.aps.internalservlet.bachecaattinew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.quaderen.portal.PortalPage;

import org.junit.Test;

/**
 * Both boards in their page of the running portal, against the acts board service stand-in.
 */
public class BachecaIT {

	@Test
	public void searchesShowsAnActAndDownloadsItsAttachments() throws Exception {
		PortalPage browser = new PortalPage();
		String page = browser.fetch("/it/bachecaatti.wp");
		assertTrue(page.contains("<option value=\"TYPE_DL_01\">Deliberazioni del Consiglio comunale</option>"));
		assertTrue(page.contains("<option value=\"ALTRO\">Altri atti</option>"));
		page = browser.fetch("/it/bachecaatti.wp?Atti=getListaAtti&tipoAttoRicerca=TYPE_DL_01&annoRicerca=2024");
		// The apostrophe of the subject arrives HTML-escaped as &#039; in the page.
		assertTrue(page.contains("Regolamento per l&#039;uso degli impianti sportivi comunali</a>"));
		assertTrue(page.contains("/portal/do/bacheca/Atti/dowloadAllegatoPdfBin.action?serial=103\">PDF</a>"));
		page = browser.fetch("/it/bachecaatti.wp?Atti=getAttoDetail&idDocumento=2");
		assertTrue(page.contains("<dt>Registro ALBO</dt><dd>n. 215/2024 del 02/04/2024</dd>"));
		// The PDF download is recognised by its %PDF-1.4 header, the text attachment by its
		// opening words.
		assertTrue(browser.fetch("/do/bacheca/Atti/dowloadAllegatoPdfBin.action?serial=103").startsWith("%PDF-1.4"));
		assertTrue(browser.fetch("/do/bacheca/Atti/dowloadAllegatoBin.action?serial=104").startsWith("Regolamento per l'uso"));
		// status holds the code of the last fetch, the text download.
		assertEquals(200, browser.status);
		page = browser.fetch("/it/bachecaatti.wp?AlboPretorio=getListaAttiWithAttachmentInfo&tipoDocumento=ALTRO");
		assertTrue(page.contains("Ordinanza di divieto di transito in via Roma per lavori stradali</a>"));
		assertTrue(browser.fetch("/do/bacheca/AlboPretorio/dowloadAllegatoPdfBin.action?serial=109").startsWith("%PDF-1.4"));
	}

}
