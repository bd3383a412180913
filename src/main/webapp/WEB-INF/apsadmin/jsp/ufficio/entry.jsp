<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Office</title></head>
<body>
<h1><s:if test="strutsAction == 2">Edit office</s:if><s:else>New office</s:else></h1>
<p><a href="list.action?parentCode=<s:property value="parentCode" />">Offices</a></p>
<s:actionerror /><s:fielderror />
<form action="save.action" method="post">
<s:hidden name="strutsAction" /><s:hidden name="selectedNode" />
<s:if test="strutsAction == 2"><s:hidden name="parentCode" />
<p>Code <s:property value="code" /><s:hidden name="code" /></p>
<p>Unit <s:property value="getOffice(parentCode).getTitle(currentLang.code)" /></p></s:if>
<s:else><input type="hidden" name="status" value="1" />
<p>Code <s:textfield name="code" /></p>
<p>Unit <s:select name="parentCode" list="allParents" listKey="code" listValue="getTitle(currentLang.code)" headerKey="" headerValue="" /></p></s:else>
<s:iterator value="langs"><p>Title (<s:property value="descr" />) <input type="text" name="lang<s:property value="code" />" value="<s:property value="titles[code]" />" /></p></s:iterator>
<p><input type="submit" value="Save" /></p>
</form>
</body></html>
