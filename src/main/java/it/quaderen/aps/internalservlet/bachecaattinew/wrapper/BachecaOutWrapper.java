/*
 * Copies a bulletin result into a subclass that also exposes its documents as a List and can sort
 * that list with a given comparator. It also carries a map of attachment download results, keyed
 * by Integer, that callers fill through the setter.
 */
package it.quaderen.aps.internalservlet.bachecaattinew.wrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tempuri.BachecaOut;
import org.tempuri.DocumentoBachecaOut;
import org.tempuri.DownloadAllegatoOut;

public class BachecaOutWrapper extends BachecaOut {

	public BachecaOutWrapper(BachecaOut bachecaOut) {
		// With null input every inherited field stays unset, and the list and map keep their empty
		// initial values.
		if (null == bachecaOut) {
			return;
		}
		this.setAlbo(bachecaOut.getAlbo());
		this.setErrore(bachecaOut.getErrore());
		this.setMessaggio(bachecaOut.getMessaggio());
		this.setTitolo(bachecaOut.getTitolo());
		this.setDocumenti(bachecaOut.getDocumenti());
		if (null != this.getDocumenti() && this.getDocumenti().length > 0) {
			// Arrays.asList returns a fixed-size view over the same array, so a later sort also
			// reorders what getDocumenti returns. A null or empty array leaves the empty ArrayList
			// from the field initialiser in place.
			this.setListaDocumenti(Arrays.asList(this.getDocumenti()));
		}
	}
	
	public BachecaOutWrapper(BachecaOut bachecaOut, Comparator<DocumentoBachecaOut> comparator) {
		this(bachecaOut);
		if (comparator != null) {
			// The list is sorted in place after the copy, so it must already be filled.
			Collections.sort(this.getListaDocumenti(), comparator);
		}
	}
	
	private void setListaDocumenti(List<DocumentoBachecaOut> documenti) {
		this._listaDocumenti = documenti;
	}
	public List<DocumentoBachecaOut> getListaDocumenti() {
		return _listaDocumenti;
	}
	
	public void setRichiestaAllegati(Map<Integer, DownloadAllegatoOut> richiestaAllegati) {
		this._richiestaAllegati = richiestaAllegati;
	}
	public Map<Integer, DownloadAllegatoOut> getRichiestaAllegati() {
		return _richiestaAllegati;
	}
	
	
	/**
	 * Field initialisers run before the constructor body, which then replaces this list when
	 * documents exist.
	 */
	private List<DocumentoBachecaOut> _listaDocumenti = new ArrayList<DocumentoBachecaOut>();
	private Map<Integer, DownloadAllegatoOut> _richiestaAllegati = new HashMap<Integer, DownloadAllegatoOut>();
	
}
