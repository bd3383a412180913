package com.taldaza.plugins.jporganizationalchart.aps.system.services.content.showlet;

/**
 * The settings of a content list restricted to a group: the contents of a type (and category)
 * of that group, and of the free group too when freeContents is set.
 */
public interface IExtendedContentListBean {

	public String getContentType();

	public String getCategory();

	public boolean isCacheable();

	public String getGroup();

	public boolean isFreeContents();

}
