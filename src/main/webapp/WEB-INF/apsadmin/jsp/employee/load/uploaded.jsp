<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title><s:text name="title.employeeLoad" /></title></head>
<body>
<h1><s:text name="title.employeeLoad" /></h1>
<p><s:text name="message.employeesUpdated" /></p>
<p><a href="../../jporganizationalchart/Employee/list.action">Employees</a> | <a href="entry.action">Upload another sheet</a></p>
</body></html>
