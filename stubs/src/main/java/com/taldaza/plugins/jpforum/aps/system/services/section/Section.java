/*
 * Stand-in for the host's forum plugin (not in the repository): a section of the forum, which the
 * forum's screens may be in. The project's code only names the type.
 */
package com.taldaza.plugins.jpforum.aps.system.services.section;

public class Section {

}
