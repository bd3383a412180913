package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.aps.system.services.rn.dictionary.IDictionary;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Estrae le informazioni di un singolo quartiere data in ingresso la sua chiave (id)
 */
public class NeighbourhoodInfoTag extends TagSupport {
	
	/**
	 * Looks up the neighbourhood for prefixId and stores it under ctxName. Any failure, including
	 * a missing dictionary bean, becomes a JspException.
	 */
	@Override
	public int doStartTag() throws JspException {
			
		
	    try {
	    	IDictionary dictionary = (IDictionary)
	    			ApsWebApplicationUtils.getBean(
						"RoadNetworkDictionaryManager", this.pageContext);
	    	
	    	// prefixId is passed as given, without trimming.
	    	BasicDictionaryItem rione = dictionary.getNeighborhood(prefixId);
	    	
	    	//se non esiste un quartiere con prefixId non impostare il risultato 
	    	//nella chiave ctxName
			if (null == rione) {
				// When nothing is found, the attribute under ctxName is left untouched, so a value
				// set earlier in the page stays visible.
				return SKIP_BODY;
			}
			
	    	//esporre i risultati nella chiave indicata dall'attributo ctxName (obbligatorio)    	
			pageContext.setAttribute(ctxName, rione);
			
			return EVAL_PAGE;
						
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
