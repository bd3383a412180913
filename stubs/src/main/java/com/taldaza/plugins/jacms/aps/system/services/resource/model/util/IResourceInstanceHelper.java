/*
 * Stand-in for the host's content plugin (not in the repository): the helper of resource
 * instances, a type the portal only holds.
 */
package com.taldaza.plugins.jacms.aps.system.services.resource.model.util;

public interface IResourceInstanceHelper {

}
