/*
 * Implements the person search criteria as a plain mutable holder. Every setter stores its
 * argument unchanged, with no validation, trimming or copying. That means a null string, a start
 * year after the end year, or a sex other than M or F is kept exactly as passed. A new instance
 * starts with every String criterion empty, every int criterion at -1 and the birth date null.
 * Callers reading an untouched instance therefore get "" or -1 rather than null for everything
 * except the date.
 */
package it.quaderen.aps.system.services.anagrafe.model;

import java.util.Date;

public class SearchByPersonFields implements ISearchByPersonFields {

    /**
     * String criteria default to the empty string, so a getter on a fresh instance never returns
     * null unless a setter has stored null.
     */
    private String fullName = "";
    private String fatherFullName = "";
    private String motherFullName = "";
    private String sex = "";
    private String country = "";
    /**
     * Only the birth date has no default, so getBirthday returns null until setBirthday is called.
     */
    private Date birthdate;
    /**
     * Year bounds and the house number start at -1 rather than 0, so an untouched value is never a
     * year or number a caller could plausibly set.
     */
    private int yearRangeStart = -1;
    private int yearRangeEnd = -1;
    private String fiscalCode = "";
    private String codiceVia = "";
    private String codiceComune = "";
    private int civico = -1;
    private String civicoBis = "";

    /**
     * These repeat the interface's values, so a reference through this class or through the
     * interface yields the same M or F.
     */
    public static final String SEX_MALE = "M";
    public static final String SEX_FEMALE = "F";

    @Override
    public String getFullName() {
        return this.fullName;
    }

    @Override
    public void setFullName(final String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String getFatherFullName() {
        return this.fatherFullName;
    }

    @Override
    public void setFatherFullName(final String fatherFullName) {
        this.fatherFullName = fatherFullName;
    }

    @Override
    public String getMotherFullName() {
        return this.motherFullName;
    }

    @Override
    public void setMotherFullName(final String motherFullName) {
        this.motherFullName = motherFullName;
    }

    @Override
    public String getSex() {
        return this.sex;
    }

    @Override
    public void setSex(final String sex) {
        this.sex = sex;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public void setCountry(final String country) {
        this.country = country;
    }

    @Override
    public Date getBirthday() {
        return this.birthdate;
    }

    @Override
    public void setBirthday(final Date birthdate) {
        this.birthdate = birthdate;
    }

    @Override
    public int getYearRangeStart() {
        return this.yearRangeStart;
    }

    /**
     * Stored as given; setting a start later than the current end, for example 1990 after 1980, is
     * accepted without complaint.
     */
    @Override
    public void setYearRangeStart(final int yearRangeStart) {
        this.yearRangeStart = yearRangeStart;
    }

    @Override
    public int getYearRangeEnd() {
        return this.yearRangeEnd;
    }

    @Override
    public void setYearRangeEnd(final int yearRangeEnd) {
        this.yearRangeEnd = yearRangeEnd;
    }

    @Override
    public String getFiscalCode() {
        return this.fiscalCode;
    }

    @Override
    public void setFiscalCode(final String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    @Override
    public String getCodiceVia() {
        return this.codiceVia;
    }

    @Override
    public void setCodiceVia(final String codiceVia) {
        this.codiceVia = codiceVia;
    }

    @Override
    public String getCodiceComune() {
        return this.codiceComune;
    }

    /**
     * Unlike the other setters the parameter is not final, but the effect is the same plain
     * assignment.
     */
    @Override
    public void setCodiceComune(String codiceComune) {
        this.codiceComune = codiceComune;
    }

    @Override
    public int getCivico() {
        return this.civico;
    }

    @Override
    public void setCivico(final int civico) {
        this.civico = civico;
    }

    @Override
    public String getCivicoBis() {
        return this.civicoBis;
    }

    @Override
    public void setCivicoBis(final String civicoBis) {
        this.civicoBis = civicoBis;
    }

}
