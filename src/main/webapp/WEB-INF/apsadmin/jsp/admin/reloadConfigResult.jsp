<%@ include file="../common/template/header.jspf" %>
<jsp:include page="reloadConfig.jsp" />
<%@ include file="../common/template/footer.jspf" %>
