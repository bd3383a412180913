<%@ taglib prefix="wpsa" uri="/WEB-INF/apsadmin/tld/apsadmin-core.tld" %>
<%@ taglib prefix="wpsf" uri="/WEB-INF/apsadmin/tld/apsadmin-form.tld" %>
<wpsa:actionParam action="chooseResource" var="chooseResourceActionName"><wpsa:actionSubParam name="attributeName" value="%{#attribute.name}" /><wpsa:actionSubParam name="langCode" value="%{#lang.code}" /></wpsa:actionParam>
<wpsf:submit type="image" action="%{#chooseResourceActionName}" src="${param.iconImagePath}" value="%{getText('label.choose')}" title="%{getText('label.choose')}" />
