/*
 * Stand-in for the host portal framework (not in the repository): builds the URLs of portal
 * pages.
 */
package com.taldaza.aps.system.services.url;

import com.taldaza.aps.system.RequestContext;

public interface IURLManager {

	public String getURLString(PageURL pageURL, RequestContext reqCtx);

}
