<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Organization units</title></head>
<body>
<h1>Organization units</h1>
<p><a href="../Employee/list.action">Employees</a> | <a href="syncPages.action">Create the missing pages and groups of the units</a></p>
<s:actionerror /><s:actionmessage />
<form action="tree.action" method="post">
<s:set name="currentNode" value="treeRootNode" />
<ul><s:include value="/WEB-INF/plugins/jporganizationalchart/apsadmin/jsp/ou/treeNode.jsp" /></ul>
<p><input type="submit" name="action:new" value="New unit under it" /> <input type="submit" name="action:edit" value="Edit" />
<input type="submit" name="action:trash" value="Delete" /> <input type="submit" name="action:editEmployees" value="Employees" /></p>
</form>
</body></html>
