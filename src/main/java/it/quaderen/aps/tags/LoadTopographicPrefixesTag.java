package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.dictionary.IDictionary;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag per caricare in una variabile di pagina i prefissi topografici
 * recuperati dal dizionario, utilizzabili nella segnalazione stradale.
 * 
 */
public class LoadTopographicPrefixesTag extends TagSupport {

	public LoadTopographicPrefixesTag() {
		super();
	}

	/**
	 * When the dictionary returns at least one prefix, the list is set under ctxName. Otherwise
	 * nothing is set and SKIP_BODY is returned. Failures are logged and rethrown as JspException.
	 */
	public int doStartTag() throws JspException {

		try {
			// Carica i prefissi topografici registrati nel dizionario
			IDictionary rn = (IDictionary) ApsWebApplicationUtils.getBean("RoadNetworkDictionaryManager",
					pageContext);
			// A null or empty list leaves ctxName unset, so the page cannot tell "no prefixes"
			// apart from "tag not run".
			List prefixesList = rn.getPrefix();
			if (null != prefixesList && prefixesList.size() > 0) {

				pageContext.setAttribute(this.getCtxName(), prefixesList);
				return EVAL_PAGE;
			}
			return SKIP_BODY;
		}

		catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag \"LoadPrefixesTag\" ", t);
		}

	}

	/**
	 * @return the ctxName
	 */
	public String getCtxName() {
		return _ctxName;
	}

	/**
	 * @param ctxName
	 *            the ctxName to set
	 */
	public void setCtxName(String ctxName) {
		this._ctxName = ctxName;
	}

	private String _ctxName;

}
