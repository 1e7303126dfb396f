<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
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
