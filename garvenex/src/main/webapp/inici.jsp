<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html:html>
<head><title><bean:message key="aplicacio.titol"/></title></head>
<body>
	<h1><bean:message key="aplicacio.titol"/></h1>
	<%-- loginForm nomes es a la request quan login.do torna aqui: usuari o contrasenya incorrectes --%>
	<logic:present name="loginForm" scope="request">
		<p class="error"><bean:message key="error.login"/></p>
	</logic:present>
	<html:form action="/login" focus="user">
		<p><bean:message key="inici.usuari"/>: <html:text property="user"/></p>
		<p><bean:message key="inici.password"/>: <html:password property="password" redisplay="false"/></p>
		<html:submit><bean:message key="inici.entrar"/></html:submit>
	</html:form>
</body>
</html:html>
