<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Anagrafe: ricerca per persona</title></head>
<body>
<h1>Anagrafe: ricerca per persona</h1>
<p><a href="<s:url action="searchByAddress" includeParams="none" />">Ricerca per indirizzo</a></p>
<s:fielderror />
<s:form action="searchByPerson" method="get">
	<p><label for="fullName">Cognome e nome</label> <s:textfield name="fullName" id="fullName" /></p>
	<p><label for="fatherFullName">Padre (cognome e nome)</label> <s:textfield name="fatherFullName" id="fatherFullName" /></p>
	<p><label for="motherFullName">Madre (cognome e nome)</label> <s:textfield name="motherFullName" id="motherFullName" /></p>
	<p><label for="sex">Sesso</label> <s:select name="sex" id="sex" headerKey="" headerValue="qualsiasi" list="#{'M':'maschio', 'F':'femmina'}" /></p>
	<p><label for="country">Comune di nascita</label> <s:textfield name="country" id="country" /></p>
	<p><label for="birthday">Data di nascita (gg/mm/aaaa)</label> <s:textfield name="birthday" id="birthday" /></p>
	<p><label for="yearRangeStartInteger">Nato dall'anno</label> <s:textfield name="yearRangeStartInteger" id="yearRangeStartInteger" />
		<label for="yearRangeEndInteger">all'anno</label> <s:textfield name="yearRangeEndInteger" id="yearRangeEndInteger" /></p>
	<p><label for="fiscalCode">Codice fiscale</label> <s:textfield name="fiscalCode" id="fiscalCode" /></p>
	<s:hidden name="codiceVia" />
	<s:hidden name="codiceComune" />
	<s:hidden name="civico" />
	<s:hidden name="civicoBis" />
	<s:if test='codiceVia != null && codiceVia != ""'><p>All'indirizzo scelto (via <s:property value="codiceVia" />, numero <s:property value="civico" /> <s:property value="civicoBis" />)</p></s:if>
	<p><s:submit value="Cerca" /></p>
</s:form>
<s:if test="fullName != null || codiceVia != null">
<s:set name="risultato" value="residenti" />
<s:if test="#risultato != null">
<s:if test="#risultato.listTooLong"><p>La lista &egrave; troppo lunga: restringere la ricerca.</p></s:if>
<s:else>
<h2>Residenti</h2>
<s:set name="persone" value="#risultato.residenti" />
<s:if test="#persone.isEmpty()"><p>Nessuno.</p></s:if>
<s:else><table>
<tr><th>Cognome e nome</th><th>Data di nascita</th><th>Stato</th></tr>
<s:iterator value="#persone">
<tr><td><a href="<s:url action="schedaIndividuale" includeParams="none"><s:param name="codiceMaster" value="codiceMaster" /></s:url>"><s:property value="nome" /></a></td>
	<td><s:property value="dataNascita" /></td><td><s:property value="stato" /></td></tr>
</s:iterator>
</table></s:else>
<h2>Non residenti</h2>
<s:set name="persone" value="#risultato.nonResidenti" />
<s:if test="#persone.isEmpty()"><p>Nessuno.</p></s:if>
<s:else><table>
<tr><th>Cognome e nome</th><th>Data di nascita</th><th>Stato</th></tr>
<s:iterator value="#persone">
<tr><td><a href="<s:url action="schedaIndividuale" includeParams="none"><s:param name="codiceMaster" value="codiceMaster" /></s:url>"><s:property value="nome" /></a></td>
	<td><s:property value="dataNascita" /></td><td><s:property value="stato" /></td></tr>
</s:iterator>
</table></s:else>
</s:else>
</s:if>
</s:if>
</body></html>
