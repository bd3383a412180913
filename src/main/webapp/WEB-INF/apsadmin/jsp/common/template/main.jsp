<%@ include file="header.jspf" %>
<jsp:include page="mainBody.jsp" />
<%@ include file="footer.jspf" %>
