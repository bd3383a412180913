<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Competence</title></head>
<body>
<h1><s:if test="strutsAction == 2">Edit competence</s:if><s:else>New competence</s:else></h1>
<p><a href="list.action">Competences</a></p>
<s:actionerror /><s:fielderror />
<s:if test="competenza != null">
<form action="save.action" method="post">
<s:hidden name="strutsAction" />
<p>Title <s:textfield name="competenza.titolo" size="60" /></p>
<p>Description <s:textarea name="competenza.descr" cols="60" rows="3" /></p>
<p>Type <s:select name="competenza.tipoCompetenza" list="tipiCompetenza" listKey="key" listValue="value.descr" headerKey="0" headerValue="" /></p>
<p>Public relations notes <s:textarea name="competenza.notazioneUrp" cols="60" rows="2" /></p>
<p>Offices (text) <s:textfield name="competenza.uffici" size="60" /></p>
<h2>Links</h2>
<ul><s:iterator value="competenza.linkEsterni" status="link">
<li><a href="<s:property value="url" />"><s:property value="descr" /></a> <a href="removeLink.action?strutsAction=<s:property value="strutsAction" />&amp;elementIndex=<s:property value="#link.index" />">remove</a></li>
</s:iterator></ul>
<p>Description <s:textfield name="linkDescr" /> Address <s:textfield name="linkURL" /> <input type="submit" name="action:addLink" value="Add link" /></p>
<h2>Units</h2>
<ul><s:iterator value="competenza.ousEmployees"><s:set name="unit" value="getOU(key)" />
<li><s:property value="#unit.getTitle(currentLang.code)" /> (<s:property value="key" />)
<a href="editEmployees.action?strutsAction=<s:property value="strutsAction" />&amp;ouCode=<s:property value="key" />">employees</a>
<a href="editOffices.action?strutsAction=<s:property value="strutsAction" />&amp;ouCode=<s:property value="key" />">offices</a>
<a href="removeOU.action?strutsAction=<s:property value="strutsAction" />&amp;ouCode=<s:property value="key" />">remove</a>
<br />Employees: <s:iterator value="value"><s:set name="employee" value="getEmployee(top)" /><s:property value="#employee.surname" /> <s:property value="#employee.name" />; </s:iterator>
<br />Offices: <s:iterator value="#unit.children"><s:property value="getTitle(currentLang.code)" /><s:if test="hasAssociatedOffice(code)"> [associated]</s:if>; </s:iterator>
</li>
</s:iterator></ul>
<p>Unit <s:select name="ouCode" list="allowedOus" listKey="code" listValue="getTitle(currentLang.code)" headerKey="" headerValue="" /> <input type="submit" name="action:addOU" value="Add unit" /></p>
<p><input type="submit" value="Save" /></p>
</form>
</s:if>
</body></html>
