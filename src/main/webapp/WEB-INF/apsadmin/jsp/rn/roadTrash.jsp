<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Delete road</title></head>
<body>
<h1>Delete road</h1>
<s:form action="delete" method="post">
<p>Delete the road with code <s:property value="top_cod" />? <s:hidden name="top_cod" /></p>
<p><s:submit value="Delete" /> <a href="<s:url action="list" includeParams="none" />">Cancel</a></p>
</s:form>
</body></html>
