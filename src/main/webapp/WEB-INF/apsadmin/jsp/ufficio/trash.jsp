<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Delete office</title></head>
<body>
<h1>Delete office</h1>
<s:set name="office" value="getOffice(selectedNode)" />
<s:if test="checkAssociatedCompetenza()">
<p><s:property value="#office.getTitle(currentLang.code)" /> is an office of at least one competence and cannot be deleted.
<a href="list.action?parentCode=<s:property value="#office.parentCode" />">Back</a></p>
</s:if><s:else>
<form action="delete.action" method="post">
<p>Delete <s:property value="#office.getTitle(currentLang.code)" /> (<s:property value="selectedNode" />)?
<s:hidden name="selectedNode" /><input type="hidden" name="parentCode" value="<s:property value="#office.parentCode" />" />
<input type="submit" value="Delete" /> <a href="list.action?parentCode=<s:property value="#office.parentCode" />">Cancel</a></p>
</form>
</s:else>
</body></html>
