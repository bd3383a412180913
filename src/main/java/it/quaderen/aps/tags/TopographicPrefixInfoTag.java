package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.aps.system.services.rn.dictionary.IDictionary;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Estrae le informazioni del prefisso topografico data in ingresso la sua chiave id fittizia
 * standard data nei dizionari rn 
 */
public class TopographicPrefixInfoTag extends TagSupport {
	
	/**
	 * Looks up the topographic prefix for prefixId and stores it under ctxName. Any failure,
	 * including a missing dictionary bean, becomes a JspException.
	 */
	@Override
	public int doStartTag() throws JspException {
		
    try {
    	IDictionary dictionary = (IDictionary)
    			ApsWebApplicationUtils.getBean(
					"RoadNetworkDictionaryManager", this.pageContext);
    	
    	// prefixId is used exactly as set, with no trimming.
    	BasicDictionaryItem prefisso = dictionary.getPrefix(prefixId);
    	
    	//se non esiste un prefisso topografico con prefixId non impostare il risultato 
    	//nella chiave ctxName
		if (null == prefisso) {
			// When no prefix matches, ctxName is not written, so any earlier page value under that
			// key is still seen.
			return SKIP_BODY;
		}
		
    	//esporre i risultati nella chiave indicata dall'attributo ctxName (obbligatorio)    	
		pageContext.setAttribute(ctxName, prefisso);
		
		return EVAL_BODY_INCLUDE;
					
	} catch (Throwable t) {
		ApsSystemUtils.logThrowable(t, this, "doStartTag");
		throw new JspException("Errore inizializzazione tag \"LoadPrefixesTag\" ", t);
	}
}

	
	public String getCtxName() {
		return ctxName;
	}
	public void setCtxName(String ctxName) {
		this.ctxName = ctxName;
	}

	public String getPrefixId() {
		return prefixId;
	}

	public void setPrefixId(String prefixId) {
		this.prefixId = prefixId;
	}

	

	
	/**
	 * obbligatorio la chiave di contesto con cui viene esposto il risultato
	 */
	private String ctxName;
	private String prefixId;

}
