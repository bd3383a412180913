<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Employee numbers</title></head>
<body>
<s:set name="employee" value="getEmployee(id)" />
<h1>Numbers of <s:property value="#employee.name" /> <s:property value="#employee.surname" /></h1>
<p><a href="list.action">Employees</a></p>
<form action="saveNumbers.action" method="post">
<s:hidden name="id" />
<table>
<tr><td>Telephone</td><td><s:textfield name="telephoneNumber" /></td></tr>
<tr><td>Mobile</td><td><s:textfield name="mobileNumber" /></td></tr>
<tr><td>Fax</td><td><s:textfield name="faxNumber" /></td></tr>
<tr><td>Other number</td><td><s:textfield name="alternateNumber" /></td></tr>
<tr><td>Numbers reserved</td><td><s:checkbox name="reserved" /></td></tr>
</table>
<p><input type="submit" value="Save" /></p>
</form>
</body></html>
