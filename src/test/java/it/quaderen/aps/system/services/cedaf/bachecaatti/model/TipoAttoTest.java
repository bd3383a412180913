/*
 * getDescrizione returns the act type description, and falls back to the document type description
 * when the former is blank, as shown here with a single space.
 */
package it.quaderen.aps.system.services.cedaf.bachecaatti.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TipoAttoTest {

	@Test
	public void describesTheActTypeElseTheDocumentType() {
		TipoAtto tipo = new TipoAtto();
		tipo.setTipoAtto("01");
		tipo.setDescrTipoDocumento("Delibere");
		tipo.setDescrTipoAtto("Consiglio Comunale");
		assertEquals("Consiglio Comunale", tipo.getDescrizione());
		tipo.setDescrTipoAtto(" ");
		assertEquals("Delibere", tipo.getDescrizione());
	}

}
