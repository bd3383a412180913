package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

/**
 * Actions that align the portal page tree with the organization unit tree.
 */
public interface IOrganizationUnitConfigAction {
	
	/**
	 * Sincronizza le pagine ad albero di sistema
	 * @return Il path di navigazione
	 */
	public String syncOuPages();

}
