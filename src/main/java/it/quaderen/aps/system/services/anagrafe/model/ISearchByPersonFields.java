/*
 * Declares the criteria a person search on the registry can carry. They cover the person's and
 * parents' names, sex, country, birth date or a range of years, fiscal code, and street,
 * municipality and house-number codes. Each criterion is a getter/setter pair, so an
 * implementation is a mutable holder that is filled by its setters and read back by its getters.
 */
package it.quaderen.aps.system.services.anagrafe.model;

import java.util.Date;

/**
 * Interfaccia che rappresenta i criteri di ricerca sull'anagrafe per persona.
 */
public interface ISearchByPersonFields {

    /**
     * Sex criteria are compared against these one-letter values, M for male and F for female.
     */
    public static final String SEX_MALE = "M";
    public static final String SEX_FEMALE = "F";

    public String getFullName();

    public void setFullName(String fullName);

    public String getFatherFullName();

    public void setFatherFullName(String fatherFullName);

    public String getMotherFullName();

    public void setMotherFullName(String motherFullName);

    public String getSex();

    public void setSex(String sex);

    public String getCountry();

    public void setCountry(String country);

    public Date getBirthday();

    public void setBirthday(Date date);

    /**
     * The year range is two separate ints, and the interface imposes no order between start and
     * end.
     */
    public int getYearRangeStart();

    public void setYearRangeStart(int yearStart);

    public int getYearRangeEnd();

    public void setYearRangeEnd(int yearEnd);

    public String getFiscalCode();

    public void setFiscalCode(String fiscalCode);

    public String getCodiceVia();

    public void setCodiceVia(String codiceVia);
    
    public String getCodiceComune();

    public void setCodiceComune(String codiceComune);
    
    public int getCivico();

    public void setCivico(int civico);

    public String getCivicoBis();

    public void setCivicoBis(String civicoBis);

}
