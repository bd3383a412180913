<%-- Stand-in for the host's content plugin (not in the repository): the form of a new content. --%>
<%@ include file="/WEB-INF/apsadmin/jsp/common/template/header.jspf" %>
<%@ taglib prefix="wpsa" uri="/WEB-INF/apsadmin/tld/apsadmin-core.tld" %>
<%@ taglib prefix="wpsf" uri="/WEB-INF/apsadmin/tld/apsadmin-form.tld" %>
<h1><s:text name="title.contentEdit" /></h1>
<s:form namespace="/do/jacms/Content" action="entryContent">
<s:set name="attributeTracer" value="attributeTracer" />
<s:iterator value="langs" id="lang">
<fieldset><legend><s:property value="#lang.descr" /></legend>
<s:set name="attribute" value="content.getAttribute('Picture')" />
<div><s:include value="/WEB-INF/plugins/jacms/apsadmin/jsp/content/modules/imageAttribute.jsp" /></div>
<s:set name="attribute" value="content.getAttribute('Keywords')" />
<p><s:property value="#attribute.name" /></p>
<ol>
<s:iterator value="#attribute.getElements(#lang.code)" status="elementStatus">
	<s:set name="elementIndex" value="#elementStatus.index" />
	<li><s:textfield name="%{#attribute.name + '_' + #lang.code + '_' + #elementIndex}" value="%{top}" />
	<s:include value="/WEB-INF/apsadmin/jsp/entity/modules/include/listAttributes/allList_operationModule.jsp" /></li>
</s:iterator>
</ol>
<wpsa:actionParam action="addListElement" var="actionName"><wpsa:actionSubParam name="attributeName" value="%{#attribute.name}" /><wpsa:actionSubParam name="listLangCode" value="%{#lang.code}" /></wpsa:actionParam>
<wpsf:submit action="%{#actionName}" value="%{getText('label.add')}" />
</fieldset>
</s:iterator>
<s:submit value="%{getText('label.save')}" />
</s:form>
<%@ include file="/WEB-INF/apsadmin/jsp/common/template/footer.jspf" %>
