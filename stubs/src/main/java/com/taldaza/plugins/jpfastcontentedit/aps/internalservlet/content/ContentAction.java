/*
 * Stand-in for the host's front-end content editing plugin (not in the repository): base of the
 * content editing screen, with the portal's categories.
 */
package com.taldaza.plugins.jpfastcontentedit.aps.internalservlet.content;

import com.taldaza.aps.system.services.category.ICategoryManager;
import com.taldaza.apsadmin.system.BaseAction;

public class ContentAction extends BaseAction {

	protected ICategoryManager getCategoryManager() {
		return _categoryManager;
	}
	public void setCategoryManager(ICategoryManager categoryManager) {
		this._categoryManager = categoryManager;
	}

	private ICategoryManager _categoryManager;

}
