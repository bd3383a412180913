<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Road work</title></head>
<body>
<h1><s:if test="strutsAction == 2">Edit road work</s:if><s:else>New road work</s:else>: <s:property value="roadPrefix.description" /> <s:property value="road.top_duf" /> (<s:property value="idStrada" />)</h1>
<p><a href="<s:url action="list" includeParams="none"><s:param name="idStrada" value="idStrada" /></s:url>">Road works</a></p>
<s:actionerror />
<s:fielderror />
<s:form action="save" method="post">
<s:hidden name="strutsAction" /><s:hidden name="idLavoro" /><s:hidden name="idStrada" />
<table>
<tr><td><label for="dataInizio">Start</label></td><td><s:textfield name="dataInizio" id="dataInizio" /></td></tr>
<tr><td><label for="dataFine">End</label></td><td><s:textfield name="dataFine" id="dataFine" /></td></tr>
<tr><td><label for="descrizione">Description</label></td><td><s:textfield name="descrizione" id="descrizione" /></td></tr>
<tr><td><label for="committente">Client</label></td><td><s:textfield name="committente" id="committente" /></td></tr>
<tr><td><label for="indirizzo">Address</label></td><td><s:textfield name="indirizzo" id="indirizzo" /></td></tr>
<tr><td><label for="sedeStradale">Part of the road</label></td><td><s:textfield name="sedeStradale" id="sedeStradale" /></td></tr>
<tr><td><label for="servizioComunale">City service</label></td><td><s:textfield name="servizioComunale" id="servizioComunale" /></td></tr>
<tr><td><label for="dittaEsecutrice">Contractor</label></td><td><s:textfield name="dittaEsecutrice" id="dittaEsecutrice" /></td></tr>
<tr><td><label for="responsabileDitta">Contractor manager</label></td><td><s:textfield name="responsabileDitta" id="responsabileDitta" /></td></tr>
<tr><td><label for="direttoreLavori">Works manager</label></td><td><s:textfield name="direttoreLavori" id="direttoreLavori" /></td></tr>
<tr><td><label for="responsabileSicurezza">Safety manager</label></td><td><s:textfield name="responsabileSicurezza" id="responsabileSicurezza" /></td></tr>
<tr><td><label for="numeroPermesso">Permit number</label></td><td><s:textfield name="numeroPermesso" id="numeroPermesso" /></td></tr>
<tr><td><label for="dataPermesso">Permit date</label></td><td><s:textfield name="dataPermesso" id="dataPermesso" /></td></tr>
<tr><td><label for="numeroOrdinanza">Order number</label></td><td><s:textfield name="numeroOrdinanza" id="numeroOrdinanza" /></td></tr>
<tr><td><label for="dataOrdinanza">Order date</label></td><td><s:textfield name="dataOrdinanza" id="dataOrdinanza" /></td></tr>
<tr><td><label for="note">Notes</label></td><td><s:textfield name="note" id="note" /></td></tr>
<tr><td><label for="dataProroga">Extended to</label></td><td><s:textfield name="dataProroga" id="dataProroga" /></td></tr>
<tr><td><label for="daCivico">From house number</label></td><td><s:if test="civici == null"><s:textfield name="daCivico" id="daCivico" /></s:if><s:else><s:select name="daCivico" id="daCivico" list="civici" listKey="civico + (bis == null ? '' : bis)" listValue="civico + (bis == null ? '' : bis)" headerKey="" headerValue="" /></s:else></td></tr>
<tr><td><label for="ACivico">To house number</label></td><td><s:if test="civici == null"><s:textfield name="ACivico" id="ACivico" /></s:if><s:else><s:select name="ACivico" id="ACivico" list="civici" listKey="civico + (bis == null ? '' : bis)" listValue="civico + (bis == null ? '' : bis)" headerKey="" headerValue="" /></s:else></td></tr>
<tr><td><label for="stradaChiusa">Road closed</label></td><td><s:checkbox name="stradaChiusa" id="stradaChiusa" /></td></tr>
</table>
<p><s:submit value="Save" /></p>
</s:form>
</body></html>
