/*
 * Stand-in for the host portal framework (not in the repository): a node of a tree of titled
 * elements (categories, organization units).
 */
package com.taldaza.aps.system.common.tree;

import com.taldaza.aps.util.ApsProperties;

public interface ITreeNode {

	public String getCode();

	public ITreeNode getParent();

	public ITreeNode[] getChildren();

	public ApsProperties getTitles();

}
