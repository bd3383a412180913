package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;

import it.quaderen.aps.system.services.rn.dictionary.IDictionary;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Imposta le info relative alla indirizzazione civica del dipartimento
 * richiedente.
 */
public class CivicAddressingLoadInfoTag extends TagSupport {

	public CivicAddressingLoadInfoTag() {
		super();
	}

	/**
	 * Only a non-guest user gets the civic addressing list and the body. If there is no
	 * "currentUser" in the session, the NullPointerException on the next lines is wrapped into a
	 * JspException.
	 */
	@Override
	public int doStartTag() throws JspException {
		UserDetails user = (UserDetails) pageContext.getSession().getAttribute("currentUser");
		try {
			String username = user.getUsername();
			// Guests get no variable set and the body is skipped.
			if (username.equals("guest")) {
				return SKIP_BODY;
			} else {
				IDictionary rn = (IDictionary) ApsWebApplicationUtils.getBean("RoadNetworkDictionaryManager",
						pageContext);
				// topCod is passed as given, including null when the attribute was not set.
				List civicAddressingInfoList = rn.getCivicAddressingInfo(getTopCod());
				pageContext.setAttribute(this.getCtxName(), civicAddressingInfoList);
				return EVAL_BODY_INCLUDE;
			}

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag \"CivicAddressingLoadTag\"", t);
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
	 * 
	 *            Nome della variabile in cui vengono impostate le info
	 *            sull'indirizzazione civica di un dipartimento.
	 */
	public void setCtxName(String ctxName) {
		this._ctxName = ctxName;
	}

	/**
	 * @return the topCod
	 */
	public Integer getTopCod() {
		return _topCod;
	}

	/**
	 * @param topCod the topCod to set
	 */
	public void setTopCod(Integer topCod) {
		this._topCod = topCod;
	}

	private String _ctxName;
	private Integer _topCod;

}
