package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

import com.taldaza.aps.system.common.tree.ITreeNode;

/**
 * Interface defining organization unit tree
 */
public interface IOrganizationUnitTreeAction {
	
	/**
	 * Return the root for the organization units tree
	 * @return The root for the organization units tree
	 */
	public ITreeNode getTreeRootNode();
	
}
