/*
 * Mutable record for one competenza: id, title, description, an int type, last editor and update
 * time, plus external links and, keyed by unit code, collections of employees and offices. The
 * collections start empty rather than null, but the setters store the given instance as is, so
 * later add calls write into the caller's list or map.
 */
package it.quaderen.aps.system.services.competenza.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Competenza {

	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}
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
	public int getTipoCompetenza() {
		return _tipoCompetenza;
	}
	public void setTipoCompetenza(int tipoCompetenza) {
		this._tipoCompetenza = tipoCompetenza;
	}
	public Date getLastUpdate() {
		return _lastUpdate;
	}
	public void setLastUpdate(Date lastUpdate) {
		this._lastUpdate = lastUpdate;
	}
	public String getLastEditor() {
		return _lastEditor;
	}
	public void setLastEditor(String lastEditor) {
		this._lastEditor = lastEditor;
	}
	public String getNotazioneUrp() {
		return _notazioneUrp;
	}
	public void setNotazioneUrp(String notazioneUrp) {
		this._notazioneUrp = notazioneUrp;
	}
	public String getUffici() {
		return _uffici;
	}
	public void setUffici(String uffici) {
		this._uffici = uffici;
	}
	public List<LinkEsterno> getLinkEsterni() {
		return _linkEsterni;
	}
	public void setLinkEsterni(List<LinkEsterno> linkEsterni) {
		this._linkEsterni = linkEsterni;
	}
	/**
	 * Appends to the current list, which is the caller's own list if setLinkEsterni was called;
	 * after setLinkEsterni(null) this throws NullPointerException.
	 */
	public void addLinkEsterno(LinkEsterno linkEsterno) {
		this._linkEsterni.add(linkEsterno);
	}
	
	public Map<String, Collection<Integer>> getOusEmployees() {
		return _ousEmployees;
	}
	public void setOusEmployees(Map<String, Collection<Integer>> ousEmployees) {
		this._ousEmployees = ousEmployees;
	}
	/**
	 * Returns null when no collection is stored under the code.
	 */
	public Collection<Integer> getOuEmployees(String code) {
		return this.getOusEmployees().get(code);
	}
	/**
	 * Uses Map.put, so a second call with the same code replaces the earlier collection instead of
	 * merging the two.
	 */
	public void addOuEmployees(String code, Collection<Integer> ouEmployees) {
		this._ousEmployees.put(code, ouEmployees);
	}

	public Map<String, Collection<String>> getOusOffices() {
		return _ousOffices;
	}
	public void setOusOffices(Map<String, Collection<String>> ousOffices) {
		this._ousOffices = ousOffices;
	}
	public Collection<String> getOuOffices(String code) {
		return this.getOusOffices().get(code);
	}
	public void addOuOffices(String code, Collection<String> ouOffices) {
		this._ousOffices.put(code, ouOffices);
	}
	
	private int _id;
	private String _titolo;
	private String _descr;
	private int _tipoCompetenza;
	/**
	 * Stored as the Date reference passed in, so later changes to that object show through here.
	 */
	private Date _lastUpdate;
	private String _lastEditor;
	private String _notazioneUrp;
	private String _uffici;
	private List<LinkEsterno> _linkEsterni = new ArrayList<LinkEsterno>();
	
	/**
	 * Keys are unit codes; employee values are Integer collections and office values are String
	 * collections.
	 */
	private Map<String, Collection<Integer>> _ousEmployees = new HashMap<String, Collection<Integer>>();
	private Map<String, Collection<String>> _ousOffices = new HashMap<String, Collection<String>>();
}
