<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Employees</title></head>
<body>
<h1>Employees</h1>
<p><a href="new.action">New employee</a> | <a href="../OrganizationUnit/tree.action">Units</a></p>
<form action="list.action" method="get">
<p>Name <s:textfield name="name" /> Surname <s:textfield name="surname" /> Telephone <s:textfield name="telnumber" />
Mobile <s:textfield name="mobileNumber" /> Code <s:textfield name="employeeCode" />
Unit <s:select name="oucode" list="systemOus" listKey="code" listValue="getTitle(currentLang.code)" headerKey="" headerValue="" />
<input type="submit" value="Search" /></p>
</form>
<s:set name="ids" value="employeeIds" />
<s:if test="#ids != null">
<table border="1">
<tr><th>Surname</th><th>Name</th><th>Code</th><th>Fiscal code</th><th>Telephone</th><th>Mobile</th><th>Units</th><th></th></tr>
<s:iterator value="#ids" id="employeeId">
<s:set name="employee" value="getEmployee(#employeeId)" />
<tr><td><s:property value="#employee.surname" /></td><td><s:property value="#employee.name" /></td>
<td><s:property value="#employee.employeeCode" /></td><td><s:property value="#employee.fiscalCode" /></td>
<td><s:property value="#employee.telephoneNumber" /></td><td><s:property value="#employee.mobileNumber" /></td>
<td><s:iterator value="#employee.ouCodes"><s:property value="getOrganizationUnit(top).getTitle(currentLang.code)" /> </s:iterator></td>
<td><a href="edit.action?id=<s:property value="#employeeId" />">edit</a>
<a href="editNumbers.action?id=<s:property value="#employeeId" />">numbers</a>
<a href="editOus.action?employeeId=<s:property value="#employeeId" />">unit</a>
<a href="trash.action?id=<s:property value="#employeeId" />">delete</a></td></tr>
</s:iterator>
</table>
<p><s:property value="#ids.size()" /> employees found.</p>
</s:if>
</body></html>
