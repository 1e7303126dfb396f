<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.tipusMaquines"/></title></head>
<body>
	<h1><bean:message key="menu.tipusMaquines"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/tipusMaquinaria">
		<html:hidden property="codi"/>
		<p><bean:message key="maquina.descripcio"/>: <html:text property="descripcio" size="50"/> <html:errors property="descripcio"/></p>
		<p><bean:message key="maquina.isActiu"/>: <html:select property="isActiu">
				<html:option value="S"><bean:message key="selector.si"/></html:option>
				<html:option value="N"><bean:message key="selector.no"/></html:option>
			</html:select></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/tipusMaquinaria?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>

	<html:form action="/tipusMaquinaria?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="maquina.descripcio"/></th><th><bean:message key="maquina.isActiu"/></th></tr>
			<logic:notEmpty name="tipusMaquines" scope="session">
			<logic:iterate id="t" name="tipusMaquines" scope="session">
			<tr><td><html:radio property="codiSel" idName="t" value="codi"/></td>
				<td><html:link action="/tipusMaquinaria?action=modificar" paramId="id" paramName="t" paramProperty="codi"><bean:write name="t" property="descripcio"/></html:link></td>
				<td><bean:write name="t" property="isActiu"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.eliminar"/></html:submit>
	</html:form>
</body>
</html:html>
