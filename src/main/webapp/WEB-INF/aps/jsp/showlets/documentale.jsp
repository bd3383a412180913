<%@ taglib prefix="cp" uri="/WEB-INF/tld/competence.tld" %>
<%@ taglib prefix="jacms" uri="/WEB-INF/plugins/jacms/aps/tld/jacms-aps-core.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div class="showlet documentale">
<h2>Documents</h2>
<cp:documentalSearcher listName="documentIds" />
<form action="" method="get">
<p>Topic <input type="text" name="argomento" value="<c:out value="${requestScope.argomento}" />" />
Service <select name="servizio"><option value=""></option><c:forEach items="${applicationScope.docServiziItems.items}" var="item">
<option<c:if test="${item == requestScope.servizio}"> selected="selected"</c:if>><c:out value="${item}" /></option></c:forEach></select>
Type <input type="text" name="tipo_documento" value="<c:out value="${requestScope.tipo_documento}" />" />
Name <input type="text" name="nome_documento" value="<c:out value="${requestScope.nome_documento}" />" />
<input type="submit" value="Search" /></p>
</form>
<ul class="documents"><c:forEach items="${documentIds}" var="id"><jacms:content contentId="${id}" var="document" /><c:if test="${document != null}">
<li><a href="contenuto.wp?contentId=<c:out value="${id}" />"><c:out value="${document.descr}" /></a></li></c:if></c:forEach></ul>
</div>
