/*
 * Supplies the tree view with the root of the organization unit tree. It asks the injected
 * organization unit manager for the root on every call instead of caching it. The manager must be
 * set through its setter before getTreeRootNode is used.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;

/**
 * Action per la costruzione dell'albero delle organization units.
 */
public class OrganizationUnitTreeAction extends BaseAction implements IOrganizationUnitTreeAction {
	
	@Override
	public ITreeNode getTreeRootNode() {
		return this.getOrganizationUnitManager().getRoot();
	}
	
	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}
	
	/**
	 * Service for the management of the organization units
	 */
	private IOrganizationUnitManager _organizationUnitManager;
	
}
