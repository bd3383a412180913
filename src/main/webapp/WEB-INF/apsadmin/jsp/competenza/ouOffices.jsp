<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Offices of a unit in the competence</title></head>
<body>
<h1>Offices of <s:property value="getOU(ouCode).getTitle(currentLang.code)" /> in <s:property value="competenza.titolo" /></h1>
<p><a href="entry.action?strutsAction=<s:property value="strutsAction" />">Back to the competence</a></p>
<s:actionerror /><s:fielderror />
<ul><s:iterator value="competenza.getOuOffices(ouCode)">
<li><s:property value="getOffice(top).getTitle(currentLang.code)" />
<a href="removeOffice.action?strutsAction=<s:property value="strutsAction" />&amp;ouCode=<s:property value="ouCode" />&amp;officeCode=<s:property value="top" />">remove</a></li>
</s:iterator></ul>
<form action="joinOffices.action" method="post">
<s:hidden name="strutsAction" /><s:hidden name="ouCode" />
<ul><s:iterator value="officeIds">
<li><label><input type="checkbox" name="officeCodes" value="<s:property value="top" />" /> <s:property value="getOffice(top).getTitle(currentLang.code)" /></label></li>
</s:iterator></ul>
<p><input type="submit" value="Join" /></p>
</form>
</body></html>
