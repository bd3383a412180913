/*
 * Stand-in for the host's statistics plugin (not in the repository): its system constants, which
 * the project's constants extend (none of its own is used).
 */
package com.taldaza.plugins.jpstats.aps.system.services;

public interface JpStatsSystemConstants {

}
