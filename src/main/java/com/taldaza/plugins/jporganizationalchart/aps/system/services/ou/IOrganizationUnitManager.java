package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;

import java.util.List;
import java.util.Map;

/**
 * Interface declaring managing methods for organization units.
 */
public interface IOrganizationUnitManager {

	/**
	 * Units are addressed by their code; add and update take a whole OU, while delete needs only
	 * the code.
	 */
	public void addOrganizationUnit(OU ou) throws ApsSystemException;

	public void deleteOrganizationUnit(String ouCode) throws ApsSystemException;

	public void updateOrganizationUnit(OU ou) throws ApsSystemException;

	public OU getRoot();

	public OU getOrganizationUnit(String ouCode);

	/**
	 * Looks up a unit by the code of its root page instead of its own code.
	 */
	public OU getOrganizationUnitByRootPage(String pageCode);

	public List<OU> getOrganizationUnitList();

	public Map<Integer, OuLevel> getLevels() throws ApsSystemException;

	/**
	 * Result depends on the given user; the user must be passed in, not read from a session.
	 */
	public List<OU> getOuForUser(UserDetails user) throws ApsSystemException;

	/**
	 * Checked exception is declared even for plain lookups such as themes.
	 */
	public List<String> getAvailableThemes() throws ApsSystemException;

	/**
	 * @return Returns the code of the page model configured for the rendering of the org. unit page.
	 */
	public String getOuRootPageModelCode();

	/**
	 * @return Returns the code of the page configured as container for the org. units pages.
	 */
	public String getOuContainerPageCode();

}
