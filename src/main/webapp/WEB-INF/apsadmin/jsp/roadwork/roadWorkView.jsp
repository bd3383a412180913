<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Road work</title></head>
<body>
<h1>Road work <s:property value="roadWork.idLavoro" /></h1>
<p><a href="<s:url action="list" includeParams="none"><s:param name="idStrada" value="roadWork.idStrada" /></s:url>">Road works</a>
<a href="<s:url action="edit" includeParams="none"><s:param name="idLavoro" value="roadWork.idLavoro" /></s:url>">Edit</a></p>
<table>
<tr><th>Road code</th><td><s:property value="roadWork.idStrada" /></td></tr>
<tr><th>Operator</th><td><s:property value="roadWork.operatore" /></td></tr>
<tr><th>Start</th><td><s:property value="roadWork.dataInizio" /></td></tr>
<tr><th>End</th><td><s:property value="roadWork.dataFine" /></td></tr>
<tr><th>Description</th><td><s:property value="roadWork.descrizione" /></td></tr>
<tr><th>Client</th><td><s:property value="roadWork.committente" /></td></tr>
<tr><th>Address</th><td><s:property value="roadWork.indirizzo" /></td></tr>
<tr><th>Part of the road</th><td><s:property value="roadWork.sedeStradale" /></td></tr>
<tr><th>City service</th><td><s:property value="roadWork.servizioComunale" /></td></tr>
<tr><th>Contractor</th><td><s:property value="roadWork.dittaEsecutrice" /></td></tr>
<tr><th>Contractor manager</th><td><s:property value="roadWork.responsabileDitta" /></td></tr>
<tr><th>Works manager</th><td><s:property value="roadWork.direttoreLavori" /></td></tr>
<tr><th>Safety manager</th><td><s:property value="roadWork.responsabileSicurezza" /></td></tr>
<tr><th>Permit number</th><td><s:property value="roadWork.numeroPermesso" /></td></tr>
<tr><th>Permit date</th><td><s:property value="roadWork.dataPermesso" /></td></tr>
<tr><th>Order number</th><td><s:property value="roadWork.numeroOrdinanza" /></td></tr>
<tr><th>Order date</th><td><s:property value="roadWork.dataOrdinanza" /></td></tr>
<tr><th>Notes</th><td><s:property value="roadWork.note" /></td></tr>
<tr><th>Extended to</th><td><s:property value="roadWork.dataProroga" /></td></tr>
<tr><th>From house number</th><td><s:property value="roadWork.daCivico" /></td></tr>
<tr><th>To house number</th><td><s:property value="roadWork.ACivico" /></td></tr>
<tr><th>Road closed</th><td><s:if test="roadWork.stradaChiusa == 1">yes</s:if><s:else>no</s:else></td></tr>
</table>
</body></html>
