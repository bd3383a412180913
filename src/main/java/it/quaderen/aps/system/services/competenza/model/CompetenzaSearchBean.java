/*
 * Holds search criteria for competenze: title, description, type, associated unit code and
 * employee code. Type and employee code are Integer wrappers, so either can stay null, whereas
 * Competenza keeps its type as a primitive int that defaults to 0.
 */
package it.quaderen.aps.system.services.competenza.model;

public class CompetenzaSearchBean {

	public String getTitolo() {
		return _titolo;
	}
	public void setTitolo(String titolo) {
		this._titolo = titolo;
	}
	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}
	public Integer getTipoCompetenza() {
		return _tipoCompetenza;
	}
	public void setTipoCompetenza(Integer tipoCompetenza) {
		this._tipoCompetenza = tipoCompetenza;
	}
	public String getAssociatedOu() {
		return _associatedOu;
	}
	public void setAssociatedOu(String ouCode) {
		this._associatedOu = ouCode;
	}
	public Integer getEmployeeCode() {
		return _employeeCode;
	}
	public void setEmployeeCode(Integer employeeCode) {
		this._employeeCode = employeeCode;
	}

	private String _titolo;
	private String _descr;
	private Integer _tipoCompetenza;
	private String _associatedOu;
	private Integer _employeeCode;

}
