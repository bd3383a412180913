/*
 * Mutable bean with 26 nullable properties, each read and written through a plain getter and
 * setter with no validation or derived values. Its fields appear in the same order as the filter
 * parameters after exactMatch in IRoadNetworkManager.searchRoadIds and
 * IRoadNetworkDAO.searchRoadByIds. Those interfaces also declare loadRoad, addRoad and updateRoad
 * on a Road.
 */
package it.quaderen.aps.system.services.rn;

import java.util.Date;

/**
 * equals and hashCode are not overridden, so two Road objects with the same values are different
 * keys in sets and maps.
 */
public class Road {

	/**
	 * The accessor pair names the property idStrada while the field is _idstrada, so bean
	 * introspection sees idStrada.
	 */
	public Integer getIdStrada() {
		return _idstrada;
	}
	public void setIdStrada(Integer id) {
		this._idstrada = id;
	}

	public String getDenominazione() {
		return _denominazione;
	}
	public void setDenominazione(String denominazione) {
		this._denominazione = denominazione;
	}

	public String getQuartiere() {
		return _quartiere;
	}
	public void setQuartiere(String quartiere) {
		this._quartiere = quartiere;
	}

	/**
	 * The accessors keep underscores, so introspection reports properties such as top_cod and
	 * circo_n1 rather than camel case.
	 */
	public Integer getTop_cod() {
		return _top_cod;
	}
	public void setTop_cod(Integer top_cod) {
		this._top_cod = top_cod;
	}

	public String getTop_dug() {
		return _top_dug;
	}
	public void setTop_dug(String top_dug) {
		this._top_dug = top_dug;
	}

	public String getTop_duf() {
		return _top_duf;
	}
	public void setTop_duf(String top_duf) {
		this._top_duf = top_duf;
	}

	public String getUbicazione() {
		return _ubicazione;
	}
	public void setUbicazione(String ubicazione) {
		this._ubicazione = ubicazione;
	}

	public String getRione() {
		return _rione;
	}
	public void setRione(String rione) {
		this._rione = rione;
	}

	public Integer getCirco_n1() {
		return _circo_n1;
	}
	public void setCirco_n1(Integer circo_n1) {
		this._circo_n1 = circo_n1;
	}

	public String getC1_d1() {
		return _c1_d1;
	}
	public void setC1_d1(String c1_d1) {
		this._c1_d1 = c1_d1;
	}

	public String getC1_d2() {
		return _c1_d2;
	}
	public void setC1_d2(String c1_d2) {
		this._c1_d2 = c1_d2;
	}

	public String getC1_p1() {
		return _c1_p1;
	}
	public void setC1_p1(String c1_p1) {
		this._c1_p1 = c1_p1;
	}

	public String getC1_p2() {
		return _c1_p2;
	}
	public void setC1_p2(String c1_p2) {
		this._c1_p2 = c1_p2;
	}

	public Integer getCirco_n2() {
		return _circo_n2;
	}
	public void setCirco_n2(Integer circo_n2) {
		this._circo_n2 = circo_n2;
	}

	public String getC2_d1() {
		return _c2_d1;
	}
	public void setC2_d1(String c2_d1) {
		this._c2_d1 = c2_d1;
	}

	public String getC2_d2() {
		return _c2_d2;
	}
	public void setC2_d2(String c2_d2) {
		this._c2_d2 = c2_d2;
	}

	public String getC2_p1() {
		return _c2_p1;
	}
	public void setC2_p1(String c2_p1) {
		this._c2_p1 = c2_p1;
	}

	public String getC2_p2() {
		return _c2_p2;
	}
	public void setC2_p2(String c2_p2) {
		this._c2_p2 = c2_p2;
	}

	public Integer getFlag() {
		return _flag;
	}
	public void setFlag(Integer flag) {
		this._flag = flag;
	}

	public Integer getCirco1() {
		return _circo1;
	}
	public void setCirco1(Integer circo1) {
		this._circo1 = circo1;
	}

	public Integer getCirco2() {
		return _circo2;
	}
	public void setCirco2(Integer circo2) {
		this._circo2 = circo2;
	}

	public Integer getCirco3() {
		return _circo3;
	}
	public void setCirco3(Integer circo3) {
		this._circo3 = circo3;
	}

	public Integer getN_delib() {
		return _n_delib;
	}
	public void setN_delib(Integer n_delib) {
		this._n_delib = n_delib;
	}

	public Date getD_delib() {
		return _d_delib;
	}
	/**
	 * The Date is stored by reference, so later changes to the caller's object show through
	 * getD_delib.
	 */
	public void setD_delib(Date d_delib) {
		this._d_delib = d_delib;
	}

	public String getNote_den() {
		return _note_den;
	}
	public void setNote_den(String note_den) {
		this._note_den = note_den;
	}

	public String getGiunta() {
		return _giunta;
	}
	public void setGiunta(String giunta) {
		this._giunta = giunta;
	}

	/**
	 * All fields are wrapper or reference types and start as null, so an unset Integer such as
	 * _idstrada is null, not 0.
	 */
	private Integer _idstrada;

	private String _denominazione;

	private String _quartiere;

	private Integer _top_cod;
	
	private String _top_dug;
	
	private String _top_duf;

	private String _ubicazione;

	private String _rione;

	/**
	 * Each circo_n field is followed by the four strings of its c1_ or c2_ group, and the two
	 * groups have the same shape.
	 */
	private Integer _circo_n1;

	private String _c1_d1;

	private String _c1_d2;
	
	private String _c1_p1;
	
	private String _c1_p2;

	private Integer _circo_n2;

	private String _c2_d1;

	private String _c2_d2;

	private String _c2_p1;

	private String _c2_p2;

	/**
	 * There is no range check, so any Integer value, or null, is accepted.
	 */
	private Integer _flag;
	
	private Integer _circo1;

	private Integer _circo2;

	private Integer _circo3;

	private Integer _n_delib;

	private Date _d_delib;

	private String _note_den;

	/**
	 * The last field matches giunta, the last parameter of the search methods.
	 */
	private String _giunta;

}
