/*
 * Stand-in for the host portal framework (not in the repository): the page models.
 */
package com.taldaza.aps.system.services.pagemodel;

public interface IPageModelManager {

	public PageModel getPageModel(String code);

}
