/*
 * Looks roads up by many optional criteria and loads single roads for the search pages. Criteria
 * arrive through the setters and sit in fields, then getRoadIds hands them all, with the AND flag,
 * to the injected road network manager and returns the matching ids. getRoad loads one road per
 * id, so a results page can turn each returned id into a Road. Both calls use the same manager
 * reference, which must be set before either runs, and both log a failure and rethrow it
 * unchecked.
 */
package it.quaderen.apsadmin.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.rn.IRoadNetworkManager;
import it.quaderen.aps.system.services.rn.Road;

import java.util.Date;
import java.util.List;

/**
 * Search action for roads. Every criterion field is passed as it is to searchRoadIds; fields never
 * set stay null and andSearch stays 0.
 */
public class RoadNetworkFinderAction extends AbstractRoadNetworkAction implements IRoadNetworkFinderAction {

    /**
     * Reads the fields directly rather than through the getters, so overriding a getter does not
     * change the search. Each call runs the search again and nothing is cached between calls.
     */
    @Override
    public List<Integer> getRoadIds() {
        // Stays null only if searchRoadIds itself returns null, because a failing search never
        // reaches the return.
        List<Integer> roadIds = null;
        try {
            // Any positive value asks for an AND search; 0 and negatives pass false.
            boolean andSearch = (_andSearch > 0);
            // Arguments are positional and many share a type. Their order must match searchRoadIds
            // exactly, or a criterion is silently applied to the wrong field.
            roadIds = _roadNetworkManager.searchRoadIds(
            		andSearch,
	            	_idstrada,  
	            	_denominazione,
	            	_quartiere,
	            	_top_cod,
	            	_top_dug,
	            	_top_duf,
	            	_ubicazione,
	            	_rione,	            	
	            	_circo_n1,
	                _c1_d1,
	                _c1_d2,
	                _c1_p1,
	                _c1_p2,
	                _circo_n2,
	                _c2_d1,
	                _c2_d2,
	                _c2_p1,
	                _c2_p2,
	                _flag,
	                _circo1,
	                _circo2,
	                _circo3,
	                _n_delib,
	                _d_delib,
	                _note_den,
	                _giunta);

        } catch (Throwable t) {
            // Logged before wrapping, so the cause is recorded even if a caller swallows the
            // RuntimeException.
            ApsSystemUtils.logThrowable(t, this, "getRoadIds");
            // Wrapping in an unchecked exception keeps the getter free of a throws clause, so a
            // page calling it sees an error rather than an empty list. A missing manager also ends
            // up here, as a wrapped NullPointerException.
            throw new RuntimeException("Errore in ricerca Road", t);
        }
        return roadIds;
    }

    /**
     * Returns null when no road has this id; a failure of the loading is thrown.
     */
    public Road getRoad(int idStrada) {
    	Road road = null;
        try {
        	// Only ApsSystemException is caught and logged here. Any other exception, such as a
        	// NullPointerException when no manager was injected, passes up unlogged and unwrapped.
        	road = this.getRoadNetworkManager().loadRoad(idStrada);
        } catch (ApsSystemException e) {
            ApsSystemUtils.logThrowable(e, this, "getRoad");
            // Wrapped unchecked so getRoad can be called without a throws clause; a null result is
            // returned as it is and is not treated as an error.
            throw new RuntimeException("Errore in caricamento Road", e);
        }
        return road;
    }

    /**
     * This is a separate manager reference from the inherited dictionary manager. It must be
     * injected for getRoadIds and getRoad to work.
     */
    public IRoadNetworkManager getRoadNetworkManager() {
        return _roadNetworkManager;
    }

    public void setRoadNetworkManager(IRoadNetworkManager roadNetworkManager) {
        this._roadNetworkManager = roadNetworkManager;
    }

    private IRoadNetworkManager _roadNetworkManager;

    
    public Integer getIdstrada() {
        return _idstrada;
    }

    public void setIdstrada(Integer idstrada) {
        this._idstrada = idstrada;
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

    
    public String getRione() {
        return _rione;
    }

    public void setRione(String rione) {
        this._rione = rione;
    }

    /**
     * An int rather than an Integer, so an absent parameter defaults to 0, which means a search
     * that is not AND.
     */
    public int getAndSearch() {
        return _andSearch;
    }

    /**
     * There is no range check: any int is stored and only its sign matters when the search runs,
     * so 1 and 42 both give an AND search.
     */
    public void setAndSearch(int andSearch) {
        this._andSearch = andSearch;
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

    public Integer getTop_cod() {
        return _top_cod;
    }

    public void setTop_cod(Integer top_cod) {
        this._top_cod = top_cod;
    }
    
    public String getUbicazione() {
        return _ubicazione;
    }

    public void setUbicazione(String ubicazione) {
        this._ubicazione = ubicazione;
    }

    
    public Integer getCirco_n1() {
        return _circo_n1;
    }

    public void setCirco_n1(Integer circo_n1) {
        this._circo_n1 = circo_n1;
    }

    public Integer getCirco_n2() {
        return _circo_n2;
    }

    public void setCirco_n2(Integer circo_n2) {
        this._circo_n2 = circo_n2;
    }

    public Integer getFlag() {
        return _flag;
    }

    public void setFlag(Integer flag) {
        this._flag = flag;
    }

    public Integer getN_delib() {
        return _n_delib;
    }

    public void setN_delib(Integer n_delib) {
        this._n_delib = n_delib;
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

    public Date getD_delib() {
        return _d_delib;
    }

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
     * Each criterion is null unless submitted; how a null is treated is left to searchRoadIds.
     */
    private Integer _idstrada;
    private String _denominazione;
    private String _quartiere;
    private String _rione;
    
    /**
     * Primitive, so unlike every other criterion it can never be null.
     */
    private int _andSearch;
    
    /**
     * Fields are grouped here in an order that differs from the call in getRoadIds, where top_cod
     * comes before top_dug and rione after ubicazione; only the call order has to match
     * searchRoadIds.
     */
    private String _top_dug;
    private String _top_duf;
    private Integer _top_cod;
    private String _ubicazione;
    
    /**
     * Two parallel blocks follow, each an Integer then four Strings, passed in this same order as
     * consecutive arguments.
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
    private Integer _flag;
    private Integer _circo1;
    private Integer _circo2;
    private Integer _circo3;
    private Integer _n_delib;
    /**
     * The only Date criterion; it is passed unchanged, so whether it matches a day or an exact
     * instant is decided by searchRoadIds.
     */
    private Date _d_delib;
    private String _note_den;
    private String _giunta;

}
