<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Anagrafe: scheda individuale</title></head>
<body>
<h1>Anagrafe: scheda individuale</h1>
<p><a href="<s:url action="searchByPerson" includeParams="none" />">Ricerca per persona</a>
	| <a href="<s:url action="searchByAddress" includeParams="none" />">Ricerca per indirizzo</a></p>
<s:set name="r" value="residente" />
<s:if test="#r == null"><p>Nessuna scheda.</p></s:if>
<s:elseif test="#r.datiSensibili"><p>Codice <s:property value="#r.codiceMaster" />: la scheda contiene dati sensibili e non &egrave; consultabile.</p></s:elseif>
<s:else>
<h2>Dati personali</h2>
<table>
<tr><th>Codice</th><td><s:property value="#r.codiceMaster" /></td></tr>
<tr><th>Cognome e nome</th><td><s:property value="#r.nome" /></td></tr>
<tr><th>Sesso</th><td><s:property value="#r.sesso" /></td></tr>
<tr><th>Data di nascita</th><td><s:property value="#r.dataNascita" /></td></tr>
<tr><th>Comune di nascita</th><td><s:property value="#r.comuneNascita" /></td></tr>
<tr><th>Codice fiscale</th><td><s:property value="#r.codiceFiscale" /></td></tr>
<tr><th>Stato</th><td><s:property value="#r.stato" /></td></tr>
<tr><th>Stato civile</th><td><s:property value="#r.statoCivile" /></td></tr>
<tr><th>Nazionalit&agrave;</th><td><s:property value="#r.nazionalita" /></td></tr>
<tr><th>Padre</th><td><s:if test='#r.codicePadre != null && #r.codicePadre != "0"'><a href="<s:url action="schedaIndividuale" includeParams="none"><s:param name="codiceMaster" value="#r.codicePadre" /></s:url>"><s:property value="#r.padre" /></a></s:if></td></tr>
<tr><th>Madre</th><td><s:if test='#r.codiceMadre != null && #r.codiceMadre != "0"'><a href="<s:url action="schedaIndividuale" includeParams="none"><s:param name="codiceMaster" value="#r.codiceMadre" /></s:url>"><s:property value="#r.madre" /></a></s:if></td></tr>
<tr><th>Relazione di parentela</th><td><s:property value="#r.relazioneParentela" /></td></tr>
<tr><th>Famiglia</th><td><s:if test="#r.codiceFamiglia != null"><a href="<s:url action="schedaFamiglia" includeParams="none"><s:param name="codiceFamiglia" value="#r.codiceFamiglia" /></s:url>"><s:property value="#r.codiceFamiglia" /></a></s:if></td></tr>
</table>
<h2>Indirizzo</h2>
<table>
<tr><th>Via</th><td><s:property value="#r.indirizzo.descrizioneVia" /> <s:property value="#r.indirizzo.numeroCivico" /> <s:property value="#r.indirizzo.bis" /></td></tr>
<tr><th>Scala, piano, interno</th><td><s:property value="#r.indirizzo.scala" /> <s:property value="#r.indirizzo.piano" /> <s:property value="#r.indirizzo.interno" /></td></tr>
<tr><th>Comune</th><td><s:property value="#r.indirizzo.descrizioneComune" /></td></tr>
</table>
<h2>Iscrizione e cancellazione</h2>
<table>
<tr><th>Iscritto, cancellato</th><td><s:property value="#r.iscritto" /> <s:property value="#r.cancellato" /></td></tr>
<tr><th>Immigrazione</th><td><s:property value="#r.dataImmigrazione" /> <s:property value="#r.comuneImmigrazione" /></td></tr>
<tr><th>Emigrazione</th><td><s:property value="#r.dataEmigrazione" /> <s:property value="#r.comuneEmigrazione" /></td></tr>
<tr><th>Ricomparsa</th><td><s:property value="#r.dataRicomparsa" /> <s:property value="#r.descrizioneComuneRicomparsa" /></td></tr>
</table>
<h2>Matrimonio, divorzio, decesso</h2>
<table>
<tr><th>Coniuge</th><td><s:if test='#r.codiceConiuge != null && #r.codiceConiuge != "0"'><a href="<s:url action="schedaIndividuale" includeParams="none"><s:param name="codiceMaster" value="#r.codiceConiuge" /></s:url>"><s:property value="#r.coniuge" /></a></s:if></td></tr>
<tr><th>Matrimonio</th><td><s:property value="#r.dataMatrimonio" /> <s:property value="#r.oraMatrimonio" /> <s:property value="#r.comuneMatrimonio" /></td></tr>
<tr><th>Divorzio</th><td><s:property value="#r.dataDivorzio" /> <s:property value="#r.tribunaleDivorzio" /></td></tr>
<tr><th>Decesso</th><td><s:property value="#r.dataMorte" /> <s:property value="#r.comuneMorte" /></td></tr>
</table>
<h2>Carta d'identit&agrave;</h2>
<table>
<tr><th>Numero</th><td><s:property value="#r.cartaIdentita" /></td></tr>
<tr><th>Rilascio, scadenza</th><td><s:property value="#r.emissioneCartaIdentita" /> <s:property value="#r.scadenzaCartaIdentita" /></td></tr>
</table>
<h2>Variazioni di residenza</h2>
<ul><s:iterator value="#r.variazioniResidenze"><li><s:property /></li></s:iterator></ul>
<h2>Variazioni in corso</h2>
<ul><s:iterator value="#r.variazioneAppesa"><li><s:property /></li></s:iterator></ul>
<h2>Dati elettorali</h2>
<table>
<tr><th>Numero generale</th><td><s:property value="#r.numeroElettorale" /></td></tr>
<tr><th>Sezione</th><td><s:property value="#r.numeroSezione" /> <s:property value="#r.sezioneElettorale" /></td></tr>
<tr><th>Camera</th><td><s:property value="#r.camera" /></td></tr>
<tr><th>Provincia</th><td><s:property value="#r.provinciaElettorale" /></td></tr>
<tr><th>Europee</th><td><s:property value="#r.europee" /></td></tr>
<tr><th>Circoscrizione</th><td><s:property value="#r.circoscrizione" /></td></tr>
</table>
</s:else>
</body></html>
