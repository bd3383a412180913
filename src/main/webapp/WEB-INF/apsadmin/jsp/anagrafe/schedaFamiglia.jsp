<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Anagrafe: scheda di famiglia</title></head>
<body>
<h1>Anagrafe: scheda di famiglia <s:property value="codiceFamiglia" /></h1>
<p><a href="<s:url action="searchByPerson" includeParams="none" />">Ricerca per persona</a>
	| <a href="<s:url action="searchByAddress" includeParams="none" />">Ricerca per indirizzo</a></p>
<s:set name="famiglia" value="famiglia" />
<s:if test="#famiglia == null || #famiglia.isEmpty()"><p>Nessun componente.</p></s:if>
<s:else>
<table>
<tr><th>Cognome e nome</th><th>Parentela</th><th>Sesso</th><th>Nascita</th><th>Codice fiscale</th><th>Stato</th>
	<th>Stato civile</th><th>Nazionalit&agrave;</th><th>Padre</th><th>Madre</th><th>Indirizzo</th><th>Immigrazione</th>
	<th>Emigrazione</th><th>Decesso</th></tr>
<s:iterator value="#famiglia">
<tr><td><a href="<s:url action="schedaIndividuale" includeParams="none"><s:param name="codiceMaster" value="codiceMaster" /></s:url>"><s:property value="codiceMaster" /> <s:property value="nome" /></a></td>
<s:if test="datiSensibili"><td colspan="13">Dati sensibili: non consultabili.</td></s:if>
<s:else>
	<td><s:property value="relazioneParentela" /></td><td><s:property value="sesso" /></td>
	<td><s:property value="dataNascita" /> <s:property value="comuneNascita" /></td><td><s:property value="codiceFiscale" /></td>
	<td><s:property value="stato" /></td><td><s:property value="statoCivile" /></td><td><s:property value="nazionalita" /></td>
	<td><s:property value="padre" /></td><td><s:property value="madre" /></td>
	<td><s:property value="indirizzo.descrizioneVia" /> <s:property value="indirizzo.numeroCivico" /> <s:property value="indirizzo.bis" />
		<s:property value="indirizzo.scala" /> <s:property value="indirizzo.piano" /> <s:property value="indirizzo.interno" />
		<s:property value="indirizzo.descrizioneComune" /></td>
	<td><s:property value="dataImmigrazione" /> <s:property value="comuneImmigrazione" /></td>
	<td><s:property value="dataEmigrazione" /> <s:property value="comuneEmigrazione" /></td>
	<td><s:property value="dataMorte" /> <s:property value="comuneMorte" /></td>
</s:else></tr>
</s:iterator>
</table>
</s:else>
</body></html>
