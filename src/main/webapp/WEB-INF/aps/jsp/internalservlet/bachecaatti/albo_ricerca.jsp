<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- Official notice board: the search form (acts published today), drawn in page bachecaatti; its
	buttons name the search to run. --%>
<h2>Albo pretorio</h2>
<s:actionerror />
<s:fielderror />
<form action="${pageContext.request.contextPath}/${currentLang.code}/bachecaatti.wp" method="post">
	<p><label for="tipoDocumento">Tipo di documento</label>
		<select id="tipoDocumento" name="tipoDocumento">
			<option value="">Tutti</option>
			<s:iterator value="tipiDocumento">
				<option value="<s:property />"<s:if test="top == tipoDocumento"> selected="selected"</s:if>><s:property value="getDescrizioneLabel('TYPE_' + top)" /></option>
			</s:iterator>
		</select></p>
	<%@ include file="inc/parola.jspf" %>
	<%@ include file="inc/ordinamento.jspf" %>
	<p><button type="submit" name="AlboPretorio" value="getListaAtti">Cerca</button>
		<button type="submit" name="AlboPretorio" value="getListaAttiWithAttachmentInfo">Cerca con i dati degli allegati</button></p>
</form>
