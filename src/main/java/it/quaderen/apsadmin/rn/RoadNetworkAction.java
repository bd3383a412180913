/*
 * Drives the admin screens that create, edit and delete roads. Its fields mirror a Road's
 * properties one to one: edit copies a loaded road into them, and save copies them back into
 * either the stored road or a new one. The mode travels in strutsAction, which newRoad sets to ADD
 * and edit sets to EDIT, and it steers both validate and save. delete and trash share checkDelete,
 * which rejects a road that cannot be found or still has road works; only delete then removes the
 * road.
 */
package it.quaderen.apsadmin.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.ApsAdminSystemConstants;

import it.quaderen.aps.system.services.rn.IRoadNetworkManager;
import it.quaderen.aps.system.services.rn.Road;
import it.quaderen.aps.system.services.roadwork.IRoadWorkManager;
import it.quaderen.aps.system.services.roadwork.model.RoadWorkSearchBean;

import java.util.Date;
import java.util.List;

public class RoadNetworkAction extends AbstractRoadNetworkAction implements IRoadNetworkAction {

    @Override
    public void validate() {
        // Runs the base validation, then adds field errors for a duplicate or missing top_cod and
        // for a missing n_delib or flag.
        super.validate();
        this.checkTop_cod();
        this.checkN_delib();
        this.checkFlag();
    }

    private void checkFlag() {
        // Only null is rejected; any Integer value, zero included, passes.
        if (null == this.getFlag()) {
            this.addFieldError("flag",
                    getText("Message.roadNetworkManagement.missingField",
                            new String[]{getText("flag")}));
        }
    }

    private void checkN_delib() {
        // As with flag, only a null number is reported as missing.
        if (null == this.getN_delib()) {
            this.addFieldError("n_delib",
                    getText("Message.roadNetworkManagement.missingField",
                            new String[]{getText("n_delib")}));
        }
    }

    private void checkTop_cod() {
        // On edit always look the road up; on add only when a code was given, to reject duplicates
        if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT ||
                (this.getStrutsAction() == ApsAdminSystemConstants.ADD && this.getTop_cod() != null)) {
            try {
				// In ADD mode top_cod is non-null here, while in EDIT mode the lookup runs even
				// when top_cod is null.
				Road top_codAlreadyTaken = this.getRoadNetworkManager().loadRoad(this.getTop_cod());
				if (null != top_codAlreadyTaken) {
				    // A found road is an error only when adding; when editing, the road is
				    // expected to exist.
				    if (this.getStrutsAction() == ApsAdminSystemConstants.ADD)
				        if (top_codAlreadyTaken.getTop_cod().equals(this.getTop_cod())) {
				            this.addFieldError("top_cod",
				                    getText("Message.roadNetworkManagement.duplicatedField",
				                            new String[]{getText("top_cod")}));
				        }
				    }
			} catch (Throwable e) {
				// A lookup failure aborts validation with an unchecked exception instead of adding
				// a field error.
				throw new RuntimeException("Errore", e);
			}
        } else if (null == this.getTop_cod()) {
            this.addFieldError("top_cod",
                    getText("Message.roadNetworkManagement.requiredstring",
                            new String[]{getText("top_cod")}));
        }
    }

    @Override
    public String delete() {
        try {
            // checkDelete returns null when the road may be removed; otherwise its result, "list",
            // is returned and deleteRoad is never called.
            String check = this.checkDelete();
            if (null != check) {
                return check;
            }
            // Deletes by the same top_cod that checkDelete looked up.
            this.getRoadNetworkManager().deleteRoad(this.getTop_cod());
        } catch (Throwable t) {
            // Any failure, in the checks or in the delete, is logged and mapped to FAILURE.
            ApsSystemUtils.logThrowable(t, this, "delete");
            return FAILURE;
        }
        return SUCCESS;
    }
    
    @Override
    public String trash() {
        // Runs the delete checks without removing anything. SUCCESS means the road exists and has
        // no road works; otherwise "list" comes back with an action error.
        try {
            String check = this.checkDelete();
            if (null == check) {
                return SUCCESS;
            }
            return check;
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "trash");
            return FAILURE;
        }
    }

    /**
     * Returns null when the road identified by top_cod exists and has no related road works;
     * otherwise it adds an action error and returns "list". Exceptions propagate to the caller,
     * which logs them and answers FAILURE.
     */
    protected String checkDelete() throws Throwable {
        Integer idRoad = this.getTop_cod();
        Road road = this.getRoadNetworkManager().loadRoad(idRoad);
        if (null == road) {
            this.addActionError(this.getText("Message.roadNetworkManager.nullRoad", new String[]{String.valueOf(this.getTop_cod())}));
            return "list";
        }
        // Road works are searched with top_cod as their idStrada key, so a road counts as in use
        // when any road work carries that value.
        RoadWorkSearchBean searchBean = new RoadWorkSearchBean();
        searchBean.setIdStrada(idRoad);
        List<Integer> roadworkIdsRelated = this.getRoadWorkManager().searchRoadWorkIds(searchBean);
        // A single related road work is enough to block deletion.
        if (roadworkIdsRelated.size() > 0) {
            this.addActionError(this.getText("Message.roadNetworkManager.roadWithWorks", new String[]{String.valueOf(this.getTop_cod())}));
            return "list";
        }
        return null;
    }

    @Override
    public String edit() {
        try {
        	// The road is looked up by the submitted top_cod. A missing road yields "list" with an
        	// action error and leaves the fields untouched.
        	Road road = this.getRoadNetworkManager().loadRoad(this.getTop_cod());
            if (null == road) {
                this.addActionError(this.getText("Message.roadNetworkManager.nullRoad", new String[]{String.valueOf(this.getTop_cod())}));
                return "list";
            }

            // EDIT mode makes validate accept the existing code and makes save update the road
            // instead of adding one.
            this.setStrutsAction(ApsAdminSystemConstants.EDIT);

            // Every Road property is copied into its matching field so the form starts from the
            // stored values; save copies the same set back.
            this.setIdstrada(road.getIdStrada());
            this.setDenominazione(road.getDenominazione());
            this.setQuartiere(road.getQuartiere());
            this.setTop_cod(road.getTop_cod());
            this.setTop_dug(road.getTop_dug());
            this.setTop_duf(road.getTop_duf());
            this.setUbicazione(road.getUbicazione());
            this.setRione(road.getRione());
            this.setCirco_n1(road.getCirco_n1());
            this.setC1_d1(road.getC1_d1());
            this.setC1_d2(road.getC1_d2());
            this.setC1_p1(road.getC1_p1());
            this.setC1_p2(road.getC1_p2());
            this.setCirco_n2(road.getCirco_n2());
            this.setC2_d1(road.getC2_d1());
            this.setC2_d2(road.getC2_d2());
            this.setC2_p1(road.getC2_p1());
            this.setC2_p2(road.getC2_p2());
            this.setFlag(road.getFlag());
            this.setCirco1(road.getCirco1());
            this.setCirco2(road.getCirco2());
            this.setCirco3(road.getCirco3());
            this.setN_delib(road.getN_delib());
            this.setD_delib(road.getD_delib());
            this.setNote_den(road.getNote_den());
            this.setGiunta(road.getGiunta());

        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "edit");
            return FAILURE;
        }
        return SUCCESS;
    }

    @Override
    public String newRoad() {
        // Only the mode is set; no field is cleared or filled here.
        this.setStrutsAction(ApsAdminSystemConstants.ADD);
        return SUCCESS;
    }

    @Override
    public String save() {
        try {
            Road road = null;

            // In EDIT mode the stored road is reloaded and must still exist; in any other mode a
            // new Road is filled.
            if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
                road = this.getRoadNetworkManager().loadRoad(this.getTop_cod());
                if (null == road) {
                    this.addActionError(this.getText("Message.roadNetworkManager.nullRoad", new String[]{String.valueOf(this.getTop_cod())}));
                    return "list";
                }
            } else {
                road = new Road();
            }

            // Every property is assigned from the fields, null values included, on new and
            // reloaded roads alike.
            road.setIdStrada(this.getIdstrada());
            road.setDenominazione(this.getDenominazione());
            road.setQuartiere(this.getQuartiere());
            road.setTop_cod(this.getTop_cod());
            road.setTop_dug(this.getTop_dug());
            road.setTop_duf(this.getTop_duf());
            road.setUbicazione(this.getUbicazione());
            road.setRione(this.getRione());
            road.setCirco_n1(this.getCirco_n1());
            road.setC1_d1(this.getC1_d1());
            road.setC1_d2(this.getC1_d2());
            road.setC1_p1(this.getC1_p1());
            road.setC1_p2(this.getC1_p2());
            road.setCirco_n2(this.getCirco_n2());
            road.setC2_d1(this.getC2_d1());
            road.setC2_d2(this.getC2_d2());
            road.setC2_p1(this.getC2_p1());
            road.setC2_p2(this.getC2_p2());
            road.setFlag(this.getFlag());
            road.setCirco1(this.getCirco1());
            road.setCirco2(this.getCirco2());
            road.setCirco3(this.getCirco3());
            road.setN_delib(this.getN_delib());
            road.setD_delib(this.getD_delib());
            road.setNote_den(this.getNote_den());
            road.setGiunta(this.getGiunta());

            // The mode read at the start decides again here: EDIT updates, and any other value
            // adds.
            if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT)
                this.getRoadNetworkManager().updateRoad(road);
            else
                this.getRoadNetworkManager().addRoad(road);
        } catch (Throwable t) {
            // Any failure in loading, copying or storing is logged and answered with FAILURE.
            ApsSystemUtils.logThrowable(t, this, "save");
            return FAILURE;
        }
        return SUCCESS;
    }

    public IRoadNetworkManager getRoadNetworkManager() {
        return _roadNetworkManager;
    }

    public void setRoadNetworkManager(IRoadNetworkManager roadNetworkManager) {
        this._roadNetworkManager = roadNetworkManager;
    }

    /**
     * Protected; within this class the road-work manager is used only by checkDelete.
     */
    protected IRoadWorkManager getRoadWorkManager() {
        return _roadWorkManager;
    }

    public void setRoadWorkManager(IRoadWorkManager roadWorkManager) {
        this._roadWorkManager = roadWorkManager;
    }

    /**
     * Both managers are injected through the public setters and must be set before validate or any
     * action method runs.
     */
    private IRoadNetworkManager _roadNetworkManager;
    private IRoadWorkManager _roadWorkManager;

    /**
     * Holds the form mode, which is compared with ApsAdminSystemConstants.ADD and EDIT. It stays
     * null until newRoad, edit or its setter assigns it.
     */
    public Integer getStrutsAction() {
        return _strutsAction;
    }

    public void setStrutsAction(Integer strutsAction) {
        this._strutsAction = strutsAction;
    }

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

    /**
     * The road key: it selects the road to load, edit, delete and check for road works, and on ADD
     * it must not already exist.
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
     * Form fields, one per Road property, copied from the road in edit and into it in save.
     */
    private Integer _idstrada;
    private String _denominazione;
    private String _quartiere;
    private Integer _top_cod;
    private String _top_dug;
    private String _top_duf;
    private String _ubicazione;
    private String _rione;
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
     * Required by validate, as is _n_delib.
     */
    private Integer _flag;
    private Integer _circo1;
    private Integer _circo2;
    private Integer _circo3;
    private Integer _n_delib;
    /**
     * The only Date field; unlike _n_delib, validate does not check it.
     */
    private Date _d_delib;
    private String _note_den;
    private String _giunta;
    private Integer _strutsAction;

}
