/*
 * Searches residents by personal data (name, parents' names, sex, country, birthday, a year range,
 * fiscal code) and by address (street code, comune code, house number and its suffix). The action
 * passes itself to the resident manager as the criteria through ISearchByPersonFields. The year
 * range is held in nullable Integers and exposed as ints. Nothing is cached, so each call to
 * getResidenti queries again.
 */
package it.quaderen.apsadmin.anagrafe;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.anagrafe.IResidenteManager;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByPersonFields;
import it.quaderen.aps.system.services.anagrafe.model.SearchByAddressResult;

import java.util.Date;

/**
 * cerca residenti in base ai parametri passati
 */
public class SearchByPersonAction extends BaseAction implements ISearchByPersonFields {

	public SearchByAddressResult getResidenti() {
		// When field errors exist, no query runs and null is returned. Any failure in the manager,
		// including an unset manager, is caught as a Throwable, logged and rethrown as a
		// RuntimeException.
		if (this.hasFieldErrors()) return null;
		try {
			return this.getResidenteManager().loadResidenti(this);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getResidenti");
			throw new RuntimeException("Errore in ricerca residenti", t);
		}
	}

	@Override
	public String getFullName() {
		return _fullName;
	}
	@Override
	public void setFullName(String fullName) {
		this._fullName = fullName;
	}

	@Override
	public String getFatherFullName() {
		return _fatherFullName;
	}
	@Override
	public void setFatherFullName(String fatherFullName) {
		this._fatherFullName = fatherFullName;
	}

	@Override
	public String getMotherFullName() {
		return _motherFullName;
	}
	@Override
	public void setMotherFullName(String motherFullName) {
		this._motherFullName = motherFullName;
	}

	@Override
	public String getSex() {
		return this.sex;
	}
	@Override
	public void setSex(String sex) {
		this.sex = sex;
	}

	@Override
	public String getCountry() {
		return this.country;
	}
	@Override
	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public Date getBirthday() {
		return this.birthday;
	}
	@Override
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Integer getYearRangeStartInteger() {
		return yearRangeStartInteger;
	}
	public void setYearRangeStartInteger(Integer yearRangeStartInteger) {
		this.yearRangeStartInteger = yearRangeStartInteger;
	}

	public Integer getYearRangeEndInteger() {
		return yearRangeEndInteger;
	}
	public void setYearRangeEndInteger(Integer yearRangeEndInteger) {
		this.yearRangeEndInteger = yearRangeEndInteger;
	}

    /**
     * An unset start gives 0 and 1950 gives 1950. The manager therefore cannot tell an entered 0
     * from a missing value.
     */
    @Override
    public int getYearRangeStart() {
    	if (this.getYearRangeStartInteger() != null)
    		return this.getYearRangeStartInteger().intValue();
    	else return 0;
    }
    /**
     * This setter and setYearRangeEnd do nothing; range values are stored only through the Integer
     * setters.
     */
    @Override
    public void setYearRangeStart(int yearRangeStart) {}

    /**
     * Same mapping as the start: a null end becomes 0.
     */
    @Override
    public int getYearRangeEnd() {
    	if (this.getYearRangeEndInteger() != null)
    		return this.getYearRangeEndInteger().intValue();
    	else return 0;
    }
    @Override
    public void setYearRangeEnd(int yearRangeEnd) {}

	@Override
	public String getFiscalCode() {
		return this.fiscalCode;
	}
	@Override
	public void setFiscalCode(String fiscalCode) {
		this.fiscalCode = fiscalCode;
	}

	@Override
	public String getCodiceVia() {
		return this.codiceVia;
	}
	@Override
	public void setCodiceVia(String codiceVia) {
		this.codiceVia = codiceVia;
	}

	@Override
	public String getCodiceComune() {
		return this.codiceComune;
	}
	@Override
	public void setCodiceComune(String codiceComune) {
		this.codiceComune = codiceComune;
	}

	/**
	 * Unlike the year range, the house number is a primitive int. It reads 0 when never set and
	 * has no null form.
	 */
	@Override
	public int getCivico() {
		return civico;
	}
	@Override
	public void setCivico(int civico) {
		this.civico = civico;
	}

	@Override
	public String getCivicoBis() {
		return civicoBis;
	}
	@Override
	public void setCivicoBis(String civicoBis) {
		this.civicoBis = civicoBis;
	}

	// Properties

	public IResidenteManager getResidenteManager() {
		return residenteManager;
	}
	public void setResidenteManager(IResidenteManager residenteManager) {
		this.residenteManager = residenteManager;
	}

	// Fields

	private String _fullName;
	private String _fatherFullName, _motherFullName;
	private String sex;
	private String country;
	private Date birthday;
	/**
	 * Nullable holders for the range; getYearRangeStart and getYearRangeEnd convert them to ints
	 * for the manager.
	 */
	private Integer yearRangeStartInteger, yearRangeEndInteger;
	private String fiscalCode;
	private String codiceVia;
	private String codiceComune;
	private int civico;
	private String civicoBis;

	/**
	 * This must be injected before getResidenti is called, or the call ends in the wrapped
	 * RuntimeException.
	 */
	private IResidenteManager residenteManager;

}
