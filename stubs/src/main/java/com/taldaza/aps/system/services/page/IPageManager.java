/*
 * Stand-in for the host portal framework (not in the repository): the tree of pages.
 */
package com.taldaza.aps.system.services.page;

import com.taldaza.aps.system.exception.ApsSystemException;

public interface IPageManager {

	public IPage getPage(String code);

	public IPage getRoot();

	public void addPage(IPage page) throws ApsSystemException;

}
