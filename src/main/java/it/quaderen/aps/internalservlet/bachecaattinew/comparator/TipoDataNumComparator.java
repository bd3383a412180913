/*
 * Sorts bulletin documents by act type, then publication start date, then number, with each later
 * key consulted only when the earlier ones tie.
 */
package it.quaderen.aps.internalservlet.bachecaattinew.comparator;

import com.taldaza.aps.system.ApsSystemUtils;

import java.util.Comparator;

import org.tempuri.DocumentoBachecaOut;

public class TipoDataNumComparator extends AbstractDocumentoBachecaComparator implements Comparator<DocumentoBachecaOut> {

	@Override
	public int compare(DocumentoBachecaOut o1, DocumentoBachecaOut o2) {
		int retVal = 0;
		try {
			retVal = compareStrings(o1.getTipoAtto(), o2.getTipoAtto());
			if (retVal == 0) {
				retVal = compareDates(o1.getDataInizioPubblicazione(), o2.getDataInizioPubblicazione());
				if (retVal == 0) {
					retVal = compareNumbers(o1.getNumero(), o2.getNumero());
				}
			}
		} catch (Throwable t) {
			// A failure, such as a null document or an unparsable date, always occurs while retVal
			// is still 0, so the pair is logged and counted as equal.
			ApsSystemUtils.logThrowable(t, this, "compare");
		}
		return retVal;
	}
	
}
