<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Anagrafe: ricerca per indirizzo</title></head>
<body>
<h1>Anagrafe: ricerca per indirizzo</h1>
<p><a href="<s:url action="searchByPerson" includeParams="none" />">Ricerca per persona</a></p>
<s:fielderror />
<s:form action="searchByAddress" method="get">
	<p><label for="via">Via</label> <s:textfield name="via" id="via" /></p>
	<p><label for="numCivicoInteger">Numero civico</label> <s:textfield name="numCivicoInteger" id="numCivicoInteger" /></p>
	<p><s:submit value="Cerca" /></p>
</s:form>
<s:if test="via != null">
<s:set name="indirizzi" value="indirizzi" />
<s:if test="#indirizzi == null || #indirizzi.isEmpty()"><p>Nessun indirizzo trovato.</p></s:if>
<s:else>
<table>
<tr><th>Via</th><th>Numero civico</th><th>Bis</th><th>Persone</th></tr>
<s:iterator value="#indirizzi">
<s:url id="personeURL" action="searchByPerson" includeParams="none" escapeAmp="false">
	<s:param name="codiceVia" value="codiceVia" />
	<s:param name="codiceComune" value="codiceComune" />
	<s:param name="civico" value="numeroCivico" />
	<s:param name="civicoBis" value="bis.trim()" />
</s:url>
<tr><td><s:property value="descrizioneVia" /></td><td><s:property value="numeroCivico" /></td><td><s:property value="bis" /></td>
	<td><a href="<s:property value="#personeURL" />">Persone all'indirizzo</a></td></tr>
</s:iterator>
</table>
</s:else>
</s:if>
</body></html>
