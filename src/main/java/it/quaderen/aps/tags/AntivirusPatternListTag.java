package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.antivirusUpdate.ISignatureManager;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class AntivirusPatternListTag extends TagSupport {
	
	/**
	 * Publishes the active patterns under ctxName and evaluates the body only when at least one
	 * pattern exists. Errors from the manager call are logged and rethrown as JspException. A
	 * failure in the bean lookup above the try is not wrapped.
	 */
	public int doStartTag() throws JspException {
		ISignatureManager signatureManager = (ISignatureManager) ApsWebApplicationUtils.getBean("SignatureManager", pageContext);
		List activePatterns;
		try {
			activePatterns = signatureManager.getActivePatterns();
			// The variable is set before the empty check, so a null or empty result is still
			// exposed to the page even though the body is then skipped.
			pageContext.setAttribute(this.getCtxName(), activePatterns);
			if(null == activePatterns || activePatterns.isEmpty()) {
				return SKIP_BODY;
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag \"AntivirusUpdateTag\"", t);
		}
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Restituisce il nome della variabile di contesto impostata con le info
	 * @return Il nome della variabile di contesto impostata con le info
	 * */
	public String getCtxName() {
		return _ctxName;
	}
	
	/**
	 * Imposta il nome con cui registrare le info
	 * @param ctxName Il nome con cui registrare le info
	 * */
	public void setCtxName(String ctxName) {
		this._ctxName = ctxName;
	}
	
	private String _ctxName;
	
}
