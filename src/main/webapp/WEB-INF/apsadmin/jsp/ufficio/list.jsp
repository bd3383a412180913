<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Offices</title></head>
<body>
<h1>Offices</h1>
<p><a href="../Competenza/list.action">Competences</a></p>
<s:actionerror />
<form action="list.action" method="get">
<p>Unit <s:select name="parentCode" list="allParents" listKey="code" listValue="getTitle(currentLang.code)" headerKey="" headerValue="" />
<input type="submit" value="Show its offices" /></p>
</form>
<s:if test="parentCode != null && parentCode.length() > 0">
<form action="list.action" method="post">
<s:hidden name="parentCode" />
<ul><s:iterator value="officeCodes">
<li><label><input type="radio" name="selectedNode" value="<s:property value="top" />" /> <s:property value="getOffice(top).getTitle(currentLang.code)" /> (<s:property value="top" />)</label></li>
</s:iterator></ul>
<p><a href="new.action?selectedNode=<s:property value="parentCode" />">New office</a>
<input type="submit" name="action:edit" value="Edit" /> <input type="submit" name="action:trash" value="Delete" /></p>
</form>
</s:if>
</body></html>
