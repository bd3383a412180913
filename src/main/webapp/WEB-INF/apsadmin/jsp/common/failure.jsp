<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title><s:text name="message.failure" /></title></head>
<body><h1><s:text name="message.failure" /></h1><s:actionerror /></body></html>
