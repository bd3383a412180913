package it.quaderen.aps.system.services.cedaf.bachecaatti;

import com.taldaza.aps.system.exception.ApsSystemException;

import java.util.Arrays;

import org.tempuri.BachecaFiltri;
import org.tempuri.BachecaOut;
import org.tempuri.DocumentoBachecaOut;

/**
 * Year 2009 gets a floor of 7412 on daNumero. With no year and daNumero empty or at most 7412,
 * 2009 from 7412 and 2010 are searched and merged.
 */
public class BachecaManagerPatch2010 extends BachecaManager {

	// Le determinazioni del 2009 vengono richieste a partire dal numero 7412
	
	@Override
	public BachecaOut getListaDeterminazioniCrossType(BachecaFiltri filtri) throws ApsSystemException {
		
		// ho un anno ed e' 2009
		if(null != filtri.getAnno() && filtri.getAnno().length() > 0 && filtri.getAnno().equals("2009")) {
			// A missing or non-numeric daNumero counts as 0, so "" becomes "7412".
			int daNumero = 0;
			
			try {
				daNumero = Integer.parseInt(filtri.getDaNumero());
			} catch(NumberFormatException e) {
				// non l'ho valorizzato oppure e' sbagliato
				daNumero = 0;
			}
			
			if(daNumero < 7412) {
				filtri.setDaNumero("7412");
			}
			
			// Here the caller's own filter is changed.
			return super.getListaDeterminazioniCrossType(filtri);
		}	
		
		// ANNO e anno e' diverso da 2009
		if(null != filtri.getAnno() && filtri.getAnno().length() > 0
				&& (Integer.parseInt(filtri.getAnno()) < 2009 || Integer.parseInt(filtri.getAnno()) > 2009)) {
			return super.getListaDeterminazioniCrossType(filtri);
		}
		
		// DAL NUMERO > 7412
		if(null != filtri.getDaNumero() && filtri.getDaNumero().length() > 0 
				&& Integer.parseInt(filtri.getDaNumero()) > 7412) {
			return super.getListaDeterminazioniCrossType(filtri);
		}
		
		// ricerca combinata sul 2009 (dal numero 7412) e sul 2010
		
		BachecaOut out1 = null;

		// Separate clones keep each search's year and number out of the other and out of the
		// caller's filter.
		BachecaFiltri filtri1 = (BachecaFiltri)filtri.clone();
		filtri1.setAnno("2009");
		int daNumero = 0;
		
		try {
			daNumero = Integer.parseInt(filtri1.getDaNumero());
		} catch(NumberFormatException e) {
			// non l'ho valorizzato oppure e' sbagliato
			daNumero = 0;
		}
		
		if(daNumero < 7412) {
			filtri1.setDaNumero("7412");
		}
		
		out1 = super.getListaDeterminazioniCrossType(filtri1);

		BachecaOut out2 = null;

		BachecaFiltri filtri2 = (BachecaFiltri)filtri.clone();
		filtri2.setAnno("2010");
		
		out2 = super.getListaDeterminazioniCrossType(filtri2);

		return this.unioneRisultatiRicerche(out1, out2);
	}

	/**
	 * A 2009 list over 101 documents is cut to its first 99 and returned alone. With no 2009
	 * documents the 2010 result is returned, cut the same way. If both have documents, at most 99
	 * are merged, 2009 first. Otherwise (no 2010 documents) the 2009 result is returned.
	 */
	private BachecaOut unioneRisultatiRicerche(BachecaOut out1, BachecaOut out2) {
		DocumentoBachecaOut[] docs1 = out1.getDocumenti();
		DocumentoBachecaOut[] docs2 = out2.getDocumenti();
		DocumentoBachecaOut[] docsTot = null;
		int j = 0;
		int numeroMaxDossiers = 99;
			
		if (null != docs1 && docs1.length > 101) {
			DocumentoBachecaOut[] docsErr = Arrays.copyOfRange(docs1, 0, numeroMaxDossiers); 
			out1.setDocumenti(docsErr);
			return out1;
		} else if ((null == docs1 || docs1.length == 0) && null != docs2) {
			
			if (docs2.length > 101) {
				DocumentoBachecaOut[] docsErr = Arrays.copyOfRange(docs2, 0, numeroMaxDossiers); 
				out2.setDocumenti(docsErr);
			}
			return out2;
		} else if (null != docs1 && docs1.length > 0 && null != docs2 && docs2.length > 0) {
			
			int numDocs1 = docs1.length;
			int numDocs2 = docs2.length;
			
			if (numDocs1 + numDocs2 >= 100) {
				docsTot = new DocumentoBachecaOut[numeroMaxDossiers];
			} else {
				docsTot = new DocumentoBachecaOut[numDocs1 + numDocs2];
			}
				
			for (int n = 0; n < numeroMaxDossiers; n++) {
				
				// ho iterato con n fino ai 99 risultati richiesti
				// oppure la somma dei risultati delle 2 ricerche e fermo il risultato
				if ((n == numDocs1 + numDocs2)) { 
					break;
				}
				
				// prima i documenti della prima ricerca, poi quelli della seconda
				DocumentoBachecaOut doc = null;
				if (n < numDocs1) {
					doc = docs1[n];
				} else {
					if (j < numDocs2) {
						doc = docs2[j++];
					}
				}
				
				docsTot[n] = doc;
			}
			// The merged list goes into the 2010 response, whose header fields are kept.
			out2.setDocumenti(docsTot);
			return out2;
		} else {
			return out1;
		}
	}
	
}
