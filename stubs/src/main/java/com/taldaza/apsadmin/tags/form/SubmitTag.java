/*
 * Stand-in for the host portal framework (not in the repository): the submit button of the
 * admin forms, the Struts one; its action is posted as "action:<action>".
 */
package com.taldaza.apsadmin.tags.form;

public class SubmitTag extends org.apache.struts2.views.jsp.ui.SubmitTag {

}
