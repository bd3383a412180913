/*
 * Persistence contract for competenze. It loads the type map, searches ids, and loads, adds,
 * updates and deletes single records. It also deletes data tied to an organization unit or office
 * and reports whether an office has any competenza. It declares no checked exceptions.
 */
package it.quaderen.aps.system.services.competenza;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;
import it.quaderen.aps.system.services.competenza.model.TipoCompetenza;

import java.util.List;
import java.util.Map;

public interface ICompetenzaDAO {
	
	public Map<Integer, TipoCompetenza> loadTipiCompetenza();

	public List<Integer> searchIdCompetenze(CompetenzaSearchBean searchBean);

	public Competenza loadCompetenza(int id);

	public void addCompetenza(Competenza competenza);

	public void updateCompetenza(Competenza competenza);
	
	public void deleteCompetenza(int id);
	
	public void deleteOrganizationUnit(String orgUnitCode);

	public void deleteOffice(String officeCode);

	public boolean checkAssociatedCompetenzaToOffice(String officeCode);
}
