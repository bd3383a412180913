<%-- Stand-in for the host portal framework (not in the repository): the configuration's reload, done. --%>
<%@ include file="../common/template/header.jspf" %>
<jsp:include page="reloadConfig.jsp" />
<%@ include file="../common/template/footer.jspf" %>
