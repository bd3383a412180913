<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Employees of a unit in the competence</title></head>
<body>
<h1>Employees of <s:property value="getOU(ouCode).getTitle(currentLang.code)" /> in <s:property value="competenza.titolo" /></h1>
<p><a href="entry.action?strutsAction=<s:property value="strutsAction" />">Back to the competence</a></p>
<s:actionerror /><s:fielderror />
<ul><s:iterator value="competenza.getOuEmployees(ouCode)"><s:set name="employee" value="getEmployee(top)" />
<li><s:property value="#employee.surname" /> <s:property value="#employee.name" />
<a href="removeEmployee.action?strutsAction=<s:property value="strutsAction" />&amp;ouCode=<s:property value="ouCode" />&amp;employeeCode=<s:property value="top" />">remove</a></li>
</s:iterator></ul>
<p><a href="removeAll.action?strutsAction=<s:property value="strutsAction" />&amp;ouCode=<s:property value="ouCode" />">Remove all</a></p>
<form action="joinEmployees.action" method="post">
<s:hidden name="strutsAction" /><s:hidden name="ouCode" />
<ul><s:iterator value="employeeIds"><s:set name="employee" value="getEmployee(top)" />
<li><label><input type="checkbox" name="employeeCodes" value="<s:property value="top" />" /> <s:property value="#employee.surname" /> <s:property value="#employee.name" /></label></li>
</s:iterator></ul>
<p><input type="submit" value="Join" /></p>
</form>
</body></html>
