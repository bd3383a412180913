<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="wp" uri="/WEB-INF/aps/tld/aps-core.tld" %>
<html><head><title><wp:currentPage param="title" /></title></head>
<body>
<h1><wp:currentPage param="title" /></h1>
<wp:show frame="0" />
<wp:show frame="1" />
</body></html>
