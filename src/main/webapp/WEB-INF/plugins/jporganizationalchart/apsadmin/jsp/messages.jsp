<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Organisation chart</title></head>
<body>
<h1>Organisation chart</h1>
<s:actionerror />
<p><a href="../Employee/list.action">Employees</a> | <a href="../OrganizationUnit/tree.action">Units</a></p>
</body></html>
