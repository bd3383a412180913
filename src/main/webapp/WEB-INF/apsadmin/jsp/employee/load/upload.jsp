<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title><s:text name="title.employeeLoad" /></title></head>
<body>
<h1><s:text name="title.employeeLoad" /></h1>
<p><a href="../../jporganizationalchart/Employee/list.action">Employees</a></p>
<s:fielderror /><s:actionerror />
<s:if test="updateErrors != null">
<p><s:text name="Errors.updateErrors.intro" /></p>
<table border="1">
<tr><th>Code</th><th>Surname</th><th>Name</th><th>Fiscal code</th><th>Error</th><th></th></tr>
<s:iterator value="updateErrors">
<tr><td><s:property value="employee.employeeCode" /></td><td><s:property value="employee.surname" /></td>
<td><s:property value="employee.name" /></td><td><s:property value="employee.fiscalCode" /></td>
<td><s:property value="code" /></td><td><s:property value="getText('Errors.updateErrors.code.' + code)" /></td></tr>
</s:iterator>
</table>
</s:if>
<form action="upload.action" method="post" enctype="multipart/form-data">
<p><s:text name="label.employeesFile" /> <input type="file" name="employeesFile" /> <input type="submit" value="Upload" /></p>
</form>
</body></html>
