/*
 * Resolves links like the parent resolver, but runs the parent's user check only when a request
 * context is given.
 */
package it.quaderen.aps.system.services.newsletter.linkresolver;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.plugins.jacms.aps.system.services.linkresolver.LinkResolverManager;

public class JpnewsletterLinkResolverManager extends LinkResolverManager {

	@Override
	protected boolean isCurrentUserAllowed(RequestContext reqCtx, String sourceResourceId) {
		if (null != reqCtx) {
			return super.isCurrentUserAllowed(reqCtx, sourceResourceId);
		}
		//Senza RequestContext l'accesso è sempre consentito.
		return true;
	}
	
}
