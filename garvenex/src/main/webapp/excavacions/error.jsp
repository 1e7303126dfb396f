<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="error.titol"/></title></head>
<body>
	<h1><bean:message key="error.titol"/></h1>
	<%@ include file="errors.jspf"%>
	<p><html:link page="/inici.jsp"><bean:message key="error.tornar"/></html:link></p>
</body>
</html:html>
