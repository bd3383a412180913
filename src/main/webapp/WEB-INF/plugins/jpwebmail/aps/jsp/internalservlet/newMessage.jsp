<%-- Stand-in for the host's webmail plugin (not in the repository): its example new message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<h2>New message</h2>
<p class="from">From: <s:property value="sender" /></p>
<p class="to">To: <s:if test="recipient != null"><s:property value="recipient.fullName" /> &lt;<s:property value="recipient.emailAddress" />&gt;</s:if></p>
<p><a href="?">Address book</a></p>
