<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title><s:text name="message.userNotAllowed" /></title></head>
<body><h1><s:text name="message.userNotAllowed" /></h1></body></html>
