<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Delete road work</title></head>
<body>
<h1>Delete road work</h1>
<s:form action="delete" method="post">
<p>Delete the road work <s:property value="roadWork.idLavoro" />, <s:property value="roadWork.descrizione" />? <s:hidden name="idLavoro" /></p>
<p><s:submit value="Delete" /> <a href="<s:url action="list" includeParams="none"><s:param name="idStrada" value="roadWork.idStrada" /></s:url>">Cancel</a></p>
</s:form>
</body></html>
