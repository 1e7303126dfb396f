<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="error.titol"/></title></head>
<body>
	<h1><bean:message key="error.titol"/></h1>
	<logic:present name="errors" scope="request">
		<p class="error"><bean:message name="errors" scope="request"/></p>
	</logic:present>
	<logic:present name="descError" scope="request">
		<p><bean:write name="descError" scope="request"/></p>
	</logic:present>
	<p><html:link page="/inici.jsp"><bean:message key="error.tornar"/></html:link></p>
</body>
</html:html>
