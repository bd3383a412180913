/*
 * Persistence contract for organization units keyed by their string code: listing, single lookup,
 * insert, update and delete. It also returns the level definitions in a map keyed by numeric level
 * id.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou;

import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;

import java.util.List;
import java.util.Map;

/**
 * Interface declaring data access methods for organization units.
 */
public interface IOrganizationUnitDAO {

	public List<OU> loadOrganizationUnits();

	public OU loadOrganizationUnit(String ouCode);

	public void deleteOrganizationUnit(String ouCode);

	public void addOrganizationUnit(OU ou);

	public void updateOrganizationUnit(OU ou);

	public Map<Integer, OuLevel> loadOuLevels();

}
