<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Delete employee</title></head>
<body>
<h1>Delete employee</h1>
<s:set name="employee" value="getEmployee(id)" />
<form action="delete.action" method="post">
<p>Delete <s:property value="#employee.name" /> <s:property value="#employee.surname" /> (<s:property value="#employee.fiscalCode" />)?
<s:hidden name="id" /> <input type="submit" value="Delete" /> <a href="list.action">Cancel</a></p>
</form>
</body></html>
