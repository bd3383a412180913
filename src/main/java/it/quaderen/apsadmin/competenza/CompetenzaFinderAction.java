package it.quaderen.apsadmin.competenza;

import com.taldaza.aps.system.ApsSystemUtils;

import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;

import java.util.List;

public class CompetenzaFinderAction extends AbstractCompetenzaAction implements ICompetenzaFinderAction {

	/**
	 * Restituisce l'elenco degli identificivi delle competenze che soddisfano i criteri di ricerca
	 * @return l'elenco degli identificivi delle competenze cercate
	 */
	@Override
	public List<Integer> getCompetenze() {
		try {
			CompetenzaSearchBean bean = this.createSearchBean();
			// Returns ids only; callers load each competenza separately, for example through
			// getCompetenza(int).
			return this.getCompetenzaManager().searchIdCompetenze(bean);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getCompetenza");
			throw new RuntimeException("Error searching competenze", e);
		}
	}

	/**
	 * Genera il bean di ricerca per le competenze
	 * @return il bean di ricerca delle competenze
	 */
	private CompetenzaSearchBean createSearchBean() {
		// Criteria are copied as bound from the request, so unset fields stay null.
		CompetenzaSearchBean bean = new CompetenzaSearchBean();
		bean.setTitolo(this.getTitolo());
		bean.setDescr(this.getDescr());
		bean.setTipoCompetenza(this.getTipoCompetenza());
		bean.setAssociatedOu(this.getAssociatedOu());
		return bean;
	}

	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}

	public String getDescr() {
		return descr;
	}
	public void setDescr(String descr) {
		this.descr = descr;
	}

	/**
	 * Integer rather than int, so that no selected type stays null instead of 0.
	 */
	public Integer getTipoCompetenza() {
		return _tipoCompetenza;
	}
	public void setTipoCompetenza(Integer tipoCompetenza) {
		this._tipoCompetenza = tipoCompetenza;
	}

	public String getAssociatedOu() {
		return _associatedOu;
	}
	public void setAssociatedOu(String associatedOu) {
		this._associatedOu = associatedOu;
	}

	private String titolo;
	private String descr;
	private Integer _tipoCompetenza;
	private String _associatedOu;

}
