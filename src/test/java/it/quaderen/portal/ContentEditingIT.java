/*
 * Drives the new-content form of the running portal in one admin session. The tests rely on the
 * edited content staying in that session, so each fetch of entryContent.action builds on the
 * previous one and the steps must run in order. The list test adds three Italian Keywords
 * elements, fills them, then checks and clicks the move and remove buttons. The image test
 * chooses, joins and removes Picture images for each language. The helpers encode buttons as
 * image-submit parameters and cut a page into its language fieldsets.
 */
package it.quaderen.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The precompiled pages of the list-element controls and of the image attribute, drawn for each
 * language by the editing of a new content; the buttons show their icons and post the actions
 * they name.
 */
public class ContentEditingIT {

	/**
	 * The trailing ? lets parameters be appended directly; fetched alone, FORM posts no field.
	 */
	private static final String FORM = "/do/jacms/Content/entryContent.action?";

	@Test
	public void listElementControlsMoveAndRemoveTheirElement() throws Exception {
		PortalPage admin = PortalPage.logIn("admin");
		admin.fetch("/do/jacms/Content/new.action");
		// Three clicks of Add give elements 0 to 2 of the Italian list, which stay empty until the
		// next request fills them.
		for (int i = 0; i < 3; i++) {
			admin.fetch(FORM + param("action:addListElement?attributeName=Keywords;listLangCode=it", "Add"));
		}
		String page = admin.fetch(FORM + "Keywords_it_0=one&Keywords_it_1=two&Keywords_it_2=three");
		String down = "action:moveListElement?attributeName=Keywords;listLangCode=it;elementIndex=0;movement=DOWN";
		// Moving element 0 down puts it at index 1, which the user sees as position 2. Element 2
		// moved up also lands at position 2.
		assertTrue(page.contains("name=\"" + down + "\" value=\"Move down\" title=\"Move to position: 2\""));
		String up = "action:moveListElement?attributeName=Keywords;listLangCode=it;elementIndex=2;movement=UP";
		assertTrue(page.contains("name=\"" + up + "\" value=\"Move up\" title=\"Move to position: 2\""));
		String remove = "action:removeListElement?attributeName=Keywords;listLangCode=it;elementIndex=1";
		assertTrue(page.contains("name=\"" + remove + "\" value=\"Remove\" title=\"Remove\""));
		String icons = "/portal/resources/administration/img/icons/";
		assertTrue(page.contains("/>\n\t<input type=\"image\" alt=\"Move up\" src=\"" + icons + "go-up.png\""));
		assertTrue(page.contains("/>\n<input type=\"image\" alt=\"Move down\" src=\"" + icons + "go-down.png\""));
		assertTrue(page.contains("/>\n<input type=\"image\" alt=\"Remove\" src=\"" + icons + "list-remove.png\""));
		// Each click works on the list the previous one left. [one, two, three] with 0 moved down
		// gives [two, one, three]. Moving index 2 (three) up then gives [two, three, one].
		// Removing index 1 (three) finally gives [two, one].
		assertEquals("[two, one, three]", elements(admin.fetch(FORM + click(down)), "it").toString());
		assertEquals("[two, three, one]", elements(admin.fetch(FORM + click(up)), "it").toString());
		assertEquals("[two, one]", elements(admin.fetch(FORM + click(remove)), "it").toString());
		// The English list is expected to be empty, since only the Italian one was edited.
		assertEquals("[]", elements(admin.fetch(FORM), "en").toString());
	}

	@Test
	public void imageEditorShowsTheImageOfEachLanguage() throws Exception {
		PortalPage admin = PortalPage.logIn("admin");
		// Index 0 is the Italian fieldset and index 1 the English one, in the order the form draws
		// them.
		String[] langs = fieldsets(admin.fetch("/do/jacms/Content/new.action"));
		String chooseIt = "action:chooseResource?attributeName=Picture;langCode=it";
		assertTrue(langs[0].contains("name=\"" + chooseIt + "\""));
		assertTrue(langs[0].contains("icons/image.png"));
		assertFalse(langs[0].contains("<img"));
		assertFalse(langs[0].contains("name=\"Picture_it\""));
		// Until an Italian image exists, the English fieldset shows only this notice and no
		// chooser button.
		assertTrue(langs[1].contains("Choose the image in the default language first."));
		assertFalse(langs[1].contains("chooseResource"));

		String chooser = admin.fetch(FORM + click(chooseIt));
		// The chooser is expected to list IMG1 with a joinResource link, which the test then
		// requests directly with &amp; written as &.
		assertTrue(chooser.contains("<a href=\"/portal/do/jacms/Content/joinResource.action?attributeName=Picture&amp;langCode=it&amp;resourceId=IMG1\">"));
		langs = fieldsets(admin.fetch("/do/jacms/Content/joinResource.action?attributeName=Picture&langCode=it&resourceId=IMG1"));
		String townHall = "<a href=\"http://localhost:8080/portal/resources/cms/images/town_hall.png\"><img src=\"http://localhost:8080/portal/resources/cms/images/town_hall.png\" \n\t\t\talt=\"Town hall\" /></a>";
		assertTrue(langs[0].contains(townHall));
		assertTrue(langs[0].contains("name=\"Picture_it\""));
		assertTrue(langs[0].contains("name=\"action:removeResource?attributeName=Picture;langCode=it\""));
		assertTrue(langs[0].contains("icons/delete.png"));
		// The English fieldset is expected to show the Italian image one tab deeper, with choose
		// but no remove, until it gets its own image (IMG2 below).
		assertTrue(langs[1].contains(townHall.replace("\t\t\talt", "\t\t\t\talt")));
		assertTrue(langs[1].contains("name=\"action:chooseResource?attributeName=Picture;langCode=en\""));
		assertTrue(langs[1].contains("name=\"Picture_en\""));
		assertFalse(langs[1].contains("removeResource"));

		langs = fieldsets(admin.fetch("/do/jacms/Content/joinResource.action?attributeName=Picture&langCode=en&resourceId=IMG2"));
		assertTrue(langs[1].contains("city_park.png"));
		assertFalse(langs[1].contains("town_hall.png"));
		assertTrue(langs[1].contains("name=\"action:removeResource?attributeName=Picture;langCode=en\""));
		// With its own image, the English fieldset gets a remove button with the clear.png icon,
		// where the Italian one has delete.png.
		assertTrue(langs[1].contains("icons/clear.png"));

		// Removes the Italian image while posting Picture_en=Park. The English fieldset is
		// expected to fall back to the notice without showing the posted text.
		langs = fieldsets(admin.fetch(FORM + click("action:removeResource?attributeName=Picture;langCode=it") + "&Picture_en=Park"));
		assertFalse(langs[0].contains("<img"));
		assertTrue(langs[1].contains("Choose the image in the default language first."));
		assertFalse(langs[1].contains("Park"));
	}

	private static String param(String name, String value) throws Exception {
		return URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
	}

	/**
	 * The parameters an image submit posts when clicked.
	 */
	private static String click(String name) throws Exception {
		// An image input posts its click point as name.x and name.y rather than its bare name. For
		// example, click("a") gives a.x=1&a.y=1, URL-encoded.
		return param(name + ".x", "1") + "&" + param(name + ".y", "1");
	}

	private static String[] fieldsets(String page) {
		String[] parts = page.split("<fieldset>");
		// parts[0] is what precedes the first fieldset. Each part runs up to the next <fieldset>,
		// so it can include markup after its own fieldset closes. A page with fewer than two
		// fieldsets throws ArrayIndexOutOfBoundsException.
		return new String[] {parts[1], parts[2]};
	}

	private static List<String> elements(String page, String langCode) {
		List<String> values = new ArrayList<String>();
		// Reads, in page order, the value of each input named Keywords_<lang>_<n>; an empty value
		// becomes an empty string in the list.
		Matcher matcher = Pattern.compile("name=\"Keywords_" + langCode + "_\\d+\" value=\"([^\"]*)\"").matcher(page);
		while (matcher.find()) {
			values.add(matcher.group(1));
		}
		return values;
	}

}
