<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title><s:text name="jpstats.title" /></title></head>
<body>
<h1><s:text name="jpstats.title" /></h1>
<s:actionerror />
<s:fielderror />
<s:form action="viewStatistics" namespace="/do/jpstats/Statistics">
	<p><label for="start">From (dd/MM/yyyy)</label> <s:textfield name="start" id="start" />
		<label for="end">to</label> <s:textfield name="end" id="end" /></p>
	<p><s:checkboxlist name="selectedTypes" list="graphicType" /></p>
	<p><s:submit value="Show" /></p>
</s:form>
<s:if test="selectedTypes != null && !hasActionErrors() && !hasFieldErrors()">
	<s:iterator value="selectedTypes" id="type">
		<h2><s:property value="graphicType[#type]" /></h2>
		<table>
		<s:iterator value="getVisits(#type)">
			<tr>
				<s:if test="#type == 'visitsForContents'"><td><s:property value="descr" /></td><td><s:property value="type" /></td></s:if>
				<s:else><td><s:property value="id" /></td></s:else>
				<td><s:property value="visits" /></td>
			</tr>
		</s:iterator>
		</table>
	</s:iterator>
</s:if>
</body></html>
