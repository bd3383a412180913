<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Newsletter queue</title></head>
<body>
<h1>Newsletter queue</h1>
<p><a href="<s:url action="entry" includeParams="none" />">Newsletter</a> | <a href="<s:url action="list" includeParams="none" />">Contents</a></p>
<s:actionmessage />
<s:set name="ids" value="contentIds" />
<table border="1">
<tr><th>Id</th><th>Description</th><th></th></tr>
<s:iterator value="#ids" id="contentId">
<tr><td><s:property value="#contentId" /></td><td><s:property value="getContentVo(#contentId).descr" /></td>
<td><a href="<s:url action="removeFromQueueList" includeParams="none"><s:param name="contentId" value="#contentId" /></s:url>">remove</a></td></tr>
</s:iterator>
</table>
<p><s:property value="#ids.size()" /> contents in the queue.</p>
<s:form action="send" method="post"><s:submit value="Send now" /></s:form>
</body></html>
