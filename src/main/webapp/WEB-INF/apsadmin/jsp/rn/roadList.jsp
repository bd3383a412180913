<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Roads</title></head>
<body>
<h1>Roads</h1>
<p><a href="<s:url action="new" includeParams="none" />">New road</a> | <a href="<s:url namespace="/do/roadwork" action="list" includeParams="none" />">Road works</a></p>
<s:actionerror />
<s:form action="list" method="post">
<p>Roads matching <s:radio name="andSearch" list="#{1:'all the fields below', 0:'any of them'}" /></p>
<table>
<tr><td><label for="idstrada">Road id</label></td><td><s:textfield name="idstrada" id="idstrada" /></td></tr>
<tr><td><label for="denominazione">Full name</label></td><td><s:textfield name="denominazione" id="denominazione" /></td></tr>
<tr><td><label for="quartiere">Quarter</label></td><td><s:select name="quartiere" id="quartiere" list="quarterList" listKey="key" listValue="description" headerKey="" headerValue="" /></td></tr>
<tr><td><label for="top_cod">Road code</label></td><td><s:textfield name="top_cod" id="top_cod" /></td></tr>
<tr><td><label for="top_dug">Prefix</label></td><td><s:select name="top_dug" id="top_dug" list="prefixList" listKey="key" listValue="description" headerKey="" headerValue="" /></td></tr>
<tr><td><label for="top_duf">Name</label></td><td><s:textfield name="top_duf" id="top_duf" /></td></tr>
<tr><td><label for="ubicazione">Where</label></td><td><s:textfield name="ubicazione" id="ubicazione" /></td></tr>
<tr><td><label for="rione">Neighbourhood</label></td><td><s:select name="rione" id="rione" list="neighbourList" listKey="key" listValue="description" headerKey="" headerValue="" /></td></tr>
<tr><td><label for="circo_n1">District 1</label></td><td><s:textfield name="circo_n1" id="circo_n1" /></td></tr>
<tr><td><label for="c1_d1">District 1, odd from</label></td><td><s:textfield name="c1_d1" id="c1_d1" /></td></tr>
<tr><td><label for="c1_d2">District 1, odd to</label></td><td><s:textfield name="c1_d2" id="c1_d2" /></td></tr>
<tr><td><label for="c1_p1">District 1, even from</label></td><td><s:textfield name="c1_p1" id="c1_p1" /></td></tr>
<tr><td><label for="c1_p2">District 1, even to</label></td><td><s:textfield name="c1_p2" id="c1_p2" /></td></tr>
<tr><td><label for="circo_n2">District 2</label></td><td><s:textfield name="circo_n2" id="circo_n2" /></td></tr>
<tr><td><label for="c2_d1">District 2, odd from</label></td><td><s:textfield name="c2_d1" id="c2_d1" /></td></tr>
<tr><td><label for="c2_d2">District 2, odd to</label></td><td><s:textfield name="c2_d2" id="c2_d2" /></td></tr>
<tr><td><label for="c2_p1">District 2, even from</label></td><td><s:textfield name="c2_p1" id="c2_p1" /></td></tr>
<tr><td><label for="c2_p2">District 2, even to</label></td><td><s:textfield name="c2_p2" id="c2_p2" /></td></tr>
<tr><td><label for="flag">Flag</label></td><td><s:textfield name="flag" id="flag" /></td></tr>
<tr><td><label for="circo1">Constituency 1</label></td><td><s:textfield name="circo1" id="circo1" /></td></tr>
<tr><td><label for="circo2">Constituency 2</label></td><td><s:textfield name="circo2" id="circo2" /></td></tr>
<tr><td><label for="circo3">Constituency 3</label></td><td><s:textfield name="circo3" id="circo3" /></td></tr>
<tr><td><label for="n_delib">Resolution number</label></td><td><s:textfield name="n_delib" id="n_delib" /></td></tr>
<tr><td><label for="d_delib">Resolution date</label></td><td><s:textfield name="d_delib" id="d_delib" /></td></tr>
<tr><td><label for="note_den">Notes on the name</label></td><td><s:textfield name="note_den" id="note_den" /></td></tr>
<tr><td><label for="giunta">Council</label></td><td><s:textfield name="giunta" id="giunta" /></td></tr>
</table>
<p><s:submit value="Search" /></p>
</s:form>
<s:set name="ids" value="roadIds" />
<p><s:property value="#ids.size()" /> roads</p>
<table>
<tr><th>Code</th><th>Prefix</th><th>Name</th><th>Full name</th><th>Quarter</th><th>Neighbourhood</th><th></th></tr>
<s:iterator value="#ids" id="roadId">
<s:set name="road" value="getRoad(#roadId)" />
<tr><td><s:property value="#road.top_cod" /></td><td><s:property value="getPrefix(#road.top_dug).description" /></td><td><s:property value="#road.top_duf" /></td>
<td><s:property value="#road.denominazione" /></td><td><s:property value="getQuarter(#road.quartiere).description" /></td>
<td><s:property value="getNeighborhood(#road.rione).description" /></td>
<td><a href="<s:url action="edit" includeParams="none"><s:param name="top_cod" value="#roadId" /></s:url>">Edit</a>
<a href="<s:url action="trash" includeParams="none"><s:param name="top_cod" value="#roadId" /></s:url>">Delete</a>
<a href="<s:url namespace="/do/roadwork" action="list" includeParams="none"><s:param name="idStrada" value="#roadId" /></s:url>">Road works</a></td></tr>
</s:iterator>
</table>
</body></html>
