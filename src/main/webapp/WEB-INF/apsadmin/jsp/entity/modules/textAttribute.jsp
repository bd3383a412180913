<%@ taglib prefix="s" uri="/struts-tags" %>
<s:textfield name="%{#attribute.name + '_' + #lang.code}" value="%{#attribute.getTextForLang(#lang.code)}" />
