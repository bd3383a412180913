<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Acts board: the search form, drawn in page bachecaatti; its buttons name the search to run.
	Dates are read as dd/MM/yyyy (the portal's date conversion). --%>
<h2>Bacheca degli atti</h2>
<s:actionerror />
<s:fielderror />
<form action="${pageContext.request.contextPath}/${currentLang.code}/bachecaatti.wp" method="post">
	<p><label for="tipoAttoRicerca">Tipo di atto</label>
		<select id="tipoAttoRicerca" name="tipoAttoRicerca">
			<option value="">Tutti</option>
			<s:iterator value="filtriTipiAtto">
				<option value="<s:property value="key" />"<s:if test="key == tipoAttoRicerca"> selected="selected"</s:if>><s:property value="getDescrizioneLabel(key)" /></option>
			</s:iterator>
		</select></p>
	<p><label for="dalNumero">Dal numero</label> <input type="text" id="dalNumero" name="dalNumero" value="<s:property value="dalNumero" />" />
		<label for="alNumero">al numero</label> <input type="text" id="alNumero" name="alNumero" value="<s:property value="alNumero" />" />
		<label for="annoRicerca">Anno</label> <input type="text" id="annoRicerca" name="annoRicerca" value="<s:property value="annoRicerca" />" /></p>
	<p>Date: <label for="dallaDataAdozione">adozione dal</label> <input type="text" id="dallaDataAdozione" name="dallaDataAdozione" value="<c:out value="${param.dallaDataAdozione}" />" />
		<label for="allaDataAdozione">al</label> <input type="text" id="allaDataAdozione" name="allaDataAdozione" value="<c:out value="${param.allaDataAdozione}" />" />
		<label for="dallaDataPubblicazione">pubblicazione dal</label> <input type="text" id="dallaDataPubblicazione" name="dallaDataPubblicazione" value="<c:out value="${param.dallaDataPubblicazione}" />" />
		<label for="allaDataPubblicazione">al</label> <input type="text" id="allaDataPubblicazione" name="allaDataPubblicazione" value="<c:out value="${param.allaDataPubblicazione}" />" /></p>
	<p><input type="checkbox" id="inCorsoPubblicazione" name="inCorsoPubblicazione" value="1"<s:if test="inCorsoPubblicazione == 1"> checked="checked"</s:if> />
		<label for="inCorsoPubblicazione">Solo gli atti in corso di pubblicazione</label></p>
	<%@ include file="inc/parola.jspf" %>
	<p><label for="mittenteInterno">Servizio</label> <input type="text" id="mittenteInterno" name="mittenteInterno" value="<s:property value="mittenteInterno" />" /></p>
	<%@ include file="inc/ordinamento.jspf" %>
	<p><button type="submit" name="Atti" value="getListaAtti">Cerca</button>
		<button type="submit" name="Atti" value="getListaAttiWithAttachmentInfo">Cerca con i dati degli allegati</button></p>
</form>
