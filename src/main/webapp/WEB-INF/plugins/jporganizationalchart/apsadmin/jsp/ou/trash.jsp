<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Delete unit</title></head>
<body>
<h1>Delete unit</h1>
<form action="delete.action" method="post">
<p>Delete <s:property value="getOrganizationUnit(selectedNode).getTitle(currentLang.code)" /> (<s:property value="selectedNode" />)?
<s:hidden name="selectedNode" /> <input type="submit" value="Delete" /> <a href="tree.action">Cancel</a></p>
</form>
</body></html>
