<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Organization unit</title></head>
<body>
<h1><s:if test="strutsAction == 2">Edit unit</s:if><s:else>New unit</s:else></h1>
<p><a href="tree.action">Units</a></p>
<s:actionerror /><s:fielderror />
<form action="save.action" method="post">
<s:hidden name="strutsAction" /><s:hidden name="parentCode" /><s:hidden name="selectedNode" />
<p>Code <s:if test="strutsAction == 2"><s:property value="code" /><s:hidden name="code" /></s:if><s:else><s:textfield name="code" /></s:else></p>
<p>Under <s:property value="getOrganizationUnit(parentCode).getTitle(currentLang.code)" /></p>
<s:iterator value="langs"><p>Title (<s:property value="descr" />) <input type="text" name="lang<s:property value="code" />" value="<s:property value="titles[code]" />" /></p></s:iterator>
<p>Theme <s:select name="graphicTheme" list="availableThemes" headerKey="" headerValue="" /></p>
<s:if test="strutsAction == 2"><p>Page <s:property value="pageCode" />, group <s:property value="groupCode" /></p></s:if>
<p><input type="submit" value="Save" /></p>
</form>
</body></html>
