<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="oc" tagdir="/WEB-INF/tags/jporganizationalchart" %>
<html><head><title>Organization units</title></head>
<body>
<h1>Organization units</h1>
<p><a href="../Employee/list.action">Employees</a> | <a href="syncPages.action">Create the missing pages and groups of the units</a></p>
<s:actionerror /><s:actionmessage />
<form action="tree.action" method="post">
<ul><oc:ouNode node="${treeRootNode}" lang="${currentLang.code}" /></ul>
<p><input type="submit" name="action:new" value="New unit under it" /> <input type="submit" name="action:edit" value="Edit" />
<input type="submit" name="action:trash" value="Delete" /> <input type="submit" name="action:editEmployees" value="Employees" /></p>
</form>
</body></html>
