<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Newsletter contents</title></head>
<body>
<h1>Newsletter contents</h1>
<p><a href="<s:url action="entry" includeParams="none" />">Newsletter</a> | <a href="<s:url action="queue" includeParams="none" />">Queue</a></p>
<s:form action="list" method="get">
<p>In the queue <s:select name="inQueue" list="#{'true':'yes', 'false':'no'}" headerKey="" headerValue="any" />
Sent <s:select name="sent" list="#{'true':'yes', 'false':'no'}" headerKey="" headerValue="any" />
<s:submit value="Search" /></p>
</s:form>
<s:set name="ids" value="contents" />
<table border="1">
<tr><th>Id</th><th>Description</th><th>Type</th><th>Queue</th><th>Last sent</th></tr>
<s:iterator value="#ids" id="contentId">
<s:set name="content" value="getContentVo(#contentId)" />
<s:set name="report" value="getContentReport(#contentId)" />
<tr><td><s:property value="#contentId" /></td><td><s:property value="#content.descr" /></td><td><s:property value="#content.typeCode" /></td>
<td><s:if test="isQueued(#contentId)">queued <a href="<s:url action="removeFromQueue" includeParams="none"><s:param name="contentId" value="#contentId" /><s:param name="inQueue" value="inQueue" /><s:param name="sent" value="sent" /></s:url>">remove</a></s:if>
<s:else><a href="<s:url action="addToQueue" includeParams="none"><s:param name="contentId" value="#contentId" /><s:param name="inQueue" value="inQueue" /><s:param name="sent" value="sent" /></s:url>">add to the queue</a></s:else></td>
<td><s:if test="#report != null"><s:date name="#report.sendDate" format="dd/MM/yyyy HH:mm" />, <s:property value="#report.subject" /></s:if></td></tr>
</s:iterator>
</table>
<p><s:property value="#ids.size()" /> contents.</p>
</body></html>
