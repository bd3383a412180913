<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Employee unit</title></head>
<body>
<s:set name="employee" value="getEmployee(employeeId)" />
<h1>Unit of <s:property value="#employee.name" /> <s:property value="#employee.surname" /></h1>
<p><a href="list.action">Employees</a></p>
<form action="saveOus.action" method="post">
<s:hidden name="employeeId" />
<p>Unit <s:select name="ouCode" list="getSystemOus(2)" listKey="code" listValue="getTitle(currentLang.code)" headerKey="" headerValue="(none)" />
<input type="submit" value="Save" /></p>
</form>
</body></html>
