<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Employee</title></head>
<body>
<h1><s:if test="strutsAction == 2">Edit employee</s:if><s:else>New employee</s:else></h1>
<p><a href="list.action">Employees</a></p>
<s:actionerror /><s:fielderror />
<form action="save.action" method="post">
<s:hidden name="strutsAction" /><s:hidden name="id" />
<table>
<tr><td>Fiscal code</td><td><s:textfield name="fiscalCode" /></td></tr>
<tr><td>User</td><td><s:select name="username" list="usernames" listKey="username" listValue="username" headerKey="" headerValue="" /></td></tr>
<tr><td>Name</td><td><s:textfield name="name" /></td></tr>
<tr><td>Surname</td><td><s:textfield name="surname" /></td></tr>
<tr><td>Mail</td><td><s:textfield name="mail" /></td></tr>
<tr><td>Telephone</td><td><s:textfield name="telephoneNumber" /></td></tr>
<tr><td>Mobile</td><td><s:textfield name="mobileNumber" /></td></tr>
<tr><td>Fax</td><td><s:textfield name="faxNumber" /></td></tr>
<tr><td>Other number</td><td><s:textfield name="alternateNumber" /></td></tr>
<tr><td>Expiration date (dd/MM/yyyy)</td><td><s:textfield name="expirationDate" /></td></tr>
<tr><td>Permanent</td><td><s:checkbox name="permanent" /></td></tr>
<tr><td>Code</td><td><s:textfield name="employeeCode" /></td></tr>
<tr><td>Numbers reserved</td><td><s:checkbox name="reserved" /></td></tr>
<tr><td>Profile</td><td><s:select name="idProfile" list="employeeProfiles" listKey="id" listValue="description" headerKey="" headerValue="" /></td></tr>
<tr><td>Office</td><td><s:select name="idHeadOffice" list="headOffices" listKey="id" listValue="description" headerKey="" headerValue="" /></td></tr>
<tr><td>Category and position</td><td><s:textfield name="catPos" /></td></tr>
</table>
<p><input type="submit" value="Save" /></p>
</form>
</body></html>
