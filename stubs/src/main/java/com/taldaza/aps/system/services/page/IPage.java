/*
 * Stand-in for the host portal framework (not in the repository): a page of the portal.
 */
package com.taldaza.aps.system.services.page;

import com.taldaza.aps.system.services.pagemodel.PageModel;
import com.taldaza.aps.util.ApsProperties;

public interface IPage {

	public String getCode();

	public IPage getParent();

	public String getParentCode();

	public String getGroup();

	public ApsProperties getTitles();

	public String getTitle(String langCode);

	public PageModel getModel();

	public Showlet[] getShowlets();

	public boolean isShowable();

}
