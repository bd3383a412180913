/*
 * Service contract callers use for competenze and their types; every method except
 * checkAssociatedCompetenzaToOffice declares ApsSystemException. Search returns only ids, so
 * callers load each full record through getCompetenza.
 */
package it.quaderen.aps.system.services.competenza;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;
import it.quaderen.aps.system.services.competenza.model.TipoCompetenza;

import java.util.List;
import java.util.Map;

public interface ICompetenzaManager {

	public Map<Integer, TipoCompetenza> getTipiCompetenza() throws ApsSystemException;

	/**
	 * In CompetenzaManager this returns null for an id with no cached type.
	 */
	public TipoCompetenza getTipoCompetenza(int id) throws ApsSystemException;

	public List<Integer> searchIdCompetenze(CompetenzaSearchBean searchBean) throws ApsSystemException;

	public Competenza getCompetenza(int id) throws ApsSystemException;

	public void addCompetenza(Competenza competenza) throws ApsSystemException;

	public void updateCompetenza(Competenza competenza) throws ApsSystemException;

	public void deleteCompetenza(int id) throws ApsSystemException;
	
	public boolean checkAssociatedCompetenzaToOffice(String officeCode);
}
