<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Road works</title></head>
<body>
<h1>Road works</h1>
<p><a href="<s:url namespace="/do/rn" action="list" includeParams="none" />">Roads</a> | <a href="<s:url action="dailyList" includeParams="none" />">Works open today</a></p>
<s:actionerror />
<s:form action="list" method="post">
<p><label for="idStrada">Road code</label> <s:textfield name="idStrada" id="idStrada" />
<label for="from">from</label> <s:textfield name="from" id="from" /> <label for="to">to</label> <s:textfield name="to" id="to" />
<s:submit value="Search" /></p>
</s:form>
<s:if test="idStrada != null && idStrada != 0">
<s:form action="new" method="post"><p><s:hidden name="idStrada" /><s:submit value="New road work on this road" /></p></s:form>
</s:if>
<table>
<tr><th>Start</th><th>End</th><th>Road</th><th>Description</th><th>Road closed</th><th></th></tr>
<s:iterator value="roadWorkIds" id="roadWorkId">
<s:set name="work" value="getRoadWork(#roadWorkId)" />
<tr><td><s:date name="#work.dataInizio" format="dd/MM/yyyy" /></td><td><s:date name="#work.dataFine" format="dd/MM/yyyy" /></td>
<td><s:property value="getRoadPrefix(#work.idStrada, null).description" /> <s:property value="getRoad(#work.idStrada).top_duf" /></td>
<td><s:property value="#work.descrizione" /></td><td><s:if test="#work.stradaChiusa == 1">yes</s:if></td>
<td><a href="<s:url action="view" includeParams="none"><s:param name="idLavoro" value="#roadWorkId" /></s:url>">View</a>
<a href="<s:url action="edit" includeParams="none"><s:param name="idLavoro" value="#roadWorkId" /></s:url>">Edit</a>
<a href="<s:url action="trash" includeParams="none"><s:param name="idLavoro" value="#roadWorkId" /></s:url>">Delete</a></td></tr>
</s:iterator>
</table>
</body></html>
