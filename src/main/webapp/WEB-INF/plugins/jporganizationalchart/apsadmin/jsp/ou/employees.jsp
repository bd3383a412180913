<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Unit employees</title></head>
<body>
<h1>Employees of <s:property value="getOrganizationUnit(ouCode).getTitle(currentLang.code)" /></h1>
<p><a href="tree.action">Units</a></p>
<s:actionerror />
<table border="1">
<s:iterator value="ouEmployeeIds" id="memberId">
<s:set name="member" value="getEmployee(#memberId)" />
<tr><td><s:property value="#member.surname" /> <s:property value="#member.name" /></td>
<td><form action="removeEmployee.action" method="post"><%@ include file="employeesState.jspf" %>
<input type="hidden" name="employeeId" value="<s:property value="#memberId" />" /><input type="submit" value="Remove" /></form></td></tr>
</s:iterator>
</table>
<form action="saveEmployees.action" method="post"><%@ include file="employeesState.jspf" %><p><input type="submit" value="Save" /></p></form>
<h2>Add employees</h2>
<form action="searchEmployees.action" method="post"><%@ include file="employeesState.jspf" %>
<p>Name <s:textfield name="name" /> Surname <s:textfield name="surname" /> Telephone <s:textfield name="telnumber" />
Mobile <s:textfield name="mobileNumber" /> Code <s:textfield name="employeeCode" /> <input type="submit" value="Search" /></p>
</form>
<s:set name="foundIds" value="employeeIds" />
<s:if test="#foundIds != null">
<table border="1">
<s:iterator value="#foundIds" id="foundId">
<s:set name="found" value="getEmployee(#foundId)" />
<tr><td><s:property value="#found.surname" /> <s:property value="#found.name" /></td>
<td><form action="joinEmployee.action" method="post"><%@ include file="employeesState.jspf" %>
<s:hidden name="name" /><s:hidden name="surname" /><s:hidden name="telnumber" /><s:hidden name="mobileNumber" /><s:hidden name="employeeCode" />
<input type="hidden" name="employeeId" value="<s:property value="#foundId" />" /><input type="submit" value="Add" /></form></td></tr>
</s:iterator>
</table>
</s:if>
</body></html>
