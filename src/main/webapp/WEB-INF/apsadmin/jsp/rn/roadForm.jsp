<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Road</title></head>
<body>
<h1><s:if test="strutsAction == 2">Edit road</s:if><s:else>New road</s:else></h1>
<p><a href="<s:url action="list" includeParams="none" />">Roads</a></p>
<s:actionerror />
<s:fielderror />
<s:form action="save" method="post">
<s:hidden name="strutsAction" />
<table>
<tr><td><label for="idstrada">Road id</label></td><td><s:textfield name="idstrada" id="idstrada" /></td></tr>
<tr><td><label for="denominazione">Full name</label></td><td><s:textfield name="denominazione" id="denominazione" /></td></tr>
<tr><td><label for="quartiere">Quarter</label></td><td><s:select name="quartiere" id="quartiere" list="quarterList" listKey="key" listValue="description" headerKey="" headerValue="" /></td></tr>
<tr><td><label for="top_cod">Road code</label></td><td><s:if test="strutsAction == 2"><s:property value="top_cod" /><s:hidden name="top_cod" /></s:if><s:else><s:textfield name="top_cod" id="top_cod" /></s:else></td></tr>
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
<p><s:submit value="Save" /></p>
</s:form>
</body></html>
