/*
 * Searches published contents of type DOC using up to four request parameters and shares the
 * result with the page. doStartTag reads the parameters and builds one filter, through addFilter,
 * for each parameter that is present and non-empty. It then loads the matching content ids into
 * the page attribute named by listName and echoes the raw parameters as request attributes. With
 * onlyParamRepeat set, the content-manager lookup and the search are skipped, and only the echo
 * happens.
 */
package it.quaderen.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.entity.model.EntitySearchFilter;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;

import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag per la ricerca dei documenti in contenuti
 */
public class DocumentalSearcherTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		ServletRequest request = this.pageContext.getRequest();
		try {
			String argomento = request.getParameter("argomento");
			String servizio = request.getParameter("servizio");
			String tipo_documento = request.getParameter("tipo_documento");
			String nome_documento = request.getParameter("nome_documento");

			if (!this.isOnlyParamRepeat()) {
				// The array starts empty rather than null, so with no parameters the search is
				// called with an empty filter array.
				EntitySearchFilter[] filters = new EntitySearchFilter[0];
				IContentManager contentManager = (IContentManager) ApsWebApplicationUtils.getBean("jacmsContentManager", this.pageContext);
				if (argomento != null && argomento.length() > 0) {
					filters = this.addFilter(filters, new EntitySearchFilter("Argomento", true, argomento, true));
				}
				if (servizio != null && servizio.length() > 0) {
					EntitySearchFilter filterServ = new EntitySearchFilter("Servizio", true, servizio, true);
					// Only the Servizio and Nome_documento filters carry an ascending order.
					// Filters are appended in the order argomento, servizio, tipo_documento,
					// nome_documento.
					filterServ.setOrder("ASC");
					filters = this.addFilter(filters, filterServ);
				}
				if (tipo_documento != null && tipo_documento.length() > 0) {
					filters = this.addFilter(filters, new EntitySearchFilter("Tipo_documento", true, tipo_documento, true));
				}
				if (nome_documento != null && nome_documento.length() > 0) {
					EntitySearchFilter filterNomeDoc = new EntitySearchFilter("Nome_documento", true, nome_documento, true);
					filterNomeDoc.setOrder("ASC");
					filters = this.addFilter(filters, filterNomeDoc);
				}
				List<String> list = contentManager.loadPublicContentsId("DOC", null, filters, null);
				// The id list goes to page scope, while the echoed parameters below go to request
				// scope.
				this.pageContext.setAttribute(_listName, list);
			}
			// The parameters are echoed untrimmed, and also when null, in both modes.
			request.setAttribute("argomento", argomento);
			request.setAttribute("servizio", servizio);
			request.setAttribute("tipo_documento", tipo_documento);
			request.setAttribute("nome_documento", nome_documento);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
		return super.doStartTag();
	}

	/**
	 * Returns a new array one slot longer, with filter appended at the end; a null input counts as
	 * empty. For example, two filters give newDim 2, a three-slot array and the new filter at
	 * index 2. The input array is left unchanged.
	 */
	protected EntitySearchFilter[] addFilter(EntitySearchFilter[] filters, EntitySearchFilter filter) {

		int newDim = 0;
		if (null != filters)
			newDim = filters.length;

		EntitySearchFilter[] newFilters = new EntitySearchFilter[newDim + 1];
		for (int i = 0; i < newDim; i++) {
			newFilters[i] = filters[i];
		}
		newFilters[newDim] = filter;
		return newFilters;
	}

	public String getListName() {
		return _listName;
	}

	public void setListName(String listName) {
		this._listName = listName;
	}

	public boolean isOnlyParamRepeat() {
		return _onlyParamRepeat;
	}

	/**
	 * Se impostato a "TRUE" la ricerca non viene eseguita e vengono solo
	 * esposti i valori dei campi di ricerca
	 * 
	 * @param onlyParamRepeat
	 *            valore impostato
	 */
	public void setOnlyParamRepeat(boolean onlyParamRepeat) {
		this._onlyParamRepeat = onlyParamRepeat;
	}

	private String _listName;
	private boolean _onlyParamRepeat;
}
