<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Delete competence</title></head>
<body>
<h1>Delete competence</h1>
<form action="delete.action" method="post">
<p>Delete <s:property value="getCompetenza(id).titolo" />? <s:hidden name="id" />
<input type="submit" value="Delete" /> <a href="list.action">Cancel</a></p>
</form>
</body></html>
