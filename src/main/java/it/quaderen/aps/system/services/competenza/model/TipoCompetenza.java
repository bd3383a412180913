/*
 * Competenza type with an int id and a description; CompetenzaManager caches these keyed by id.
 */
package it.quaderen.aps.system.services.competenza.model;

public class TipoCompetenza {

	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}
	public String getDescr() {
		return _descr;
	}
	public void setDescr(String descr) {
		this._descr = descr;
	}
	
	private int _id;
	private String _descr;
}
