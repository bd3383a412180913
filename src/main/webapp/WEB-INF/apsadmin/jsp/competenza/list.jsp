<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Competences</title></head>
<body>
<h1>Competences</h1>
<p><a href="../Ufficio/list.action">Offices</a></p>
<s:actionerror />
<form action="list.action" method="get">
<p>Title <s:textfield name="titolo" /> Description <s:textfield name="descr" />
Type <s:select name="tipoCompetenza" list="tipiCompetenza" listKey="key" listValue="value.descr" headerKey="" headerValue="" />
Unit <s:select name="associatedOu" list="allowedOus" listKey="code" listValue="getTitle(currentLang.code)" headerKey="" headerValue="" />
<input type="submit" value="Search" /></p>
</form>
<form action="entryPoint.action" method="post">
<table>
<tr><th></th><th>Title</th><th>Type</th><th>Last update</th></tr>
<s:iterator value="competenze"><s:set name="found" value="getCompetenza(top)" />
<tr><td><input type="radio" name="id" value="<s:property value="#found.id" />" /></td><td><s:property value="#found.titolo" /></td>
<td><s:property value="getTipoCompetenza(#found.tipoCompetenza).descr" /></td>
<td><s:date name="#found.lastUpdate" format="dd/MM/yyyy" /> <s:property value="#found.lastEditor" /></td></tr>
</s:iterator>
</table>
<p><button type="submit" name="strutsAction" value="1">New</button> <button type="submit" name="strutsAction" value="2">Edit</button>
<button type="submit" name="strutsAction" value="4">Delete</button></p>
</form>
</body></html>
