<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Newsletter</title></head>
<body>
<h1>Newsletter</h1>
<ul>
<li><a href="<s:url action="list" includeParams="none" />">Contents</a>: choose the contents of the newsletter</li>
<li><a href="<s:url action="queue" includeParams="none" />">Queue</a>: the contents waiting to be sent, and the sending</li>
</ul>
</body></html>
