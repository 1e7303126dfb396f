<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.accesoris"/></title></head>
<body>
	<h1><bean:message key="menu.accesoris"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/accesori">
		<html:hidden property="codi"/>
		<p><bean:message key="maquina.descripcio"/>: <html:text property="descripcio" size="50"/> <html:errors property="descripcio"/></p>
		<p><bean:message key="accesori.preu"/>: <html:text property="preu" size="8"/> <html:errors property="preu"/>
			<bean:message key="maquina.isActiu"/>: <html:select property="isActiu">
				<html:option value="S"><bean:message key="selector.si"/></html:option>
				<html:option value="N"><bean:message key="selector.no"/></html:option>
			</html:select></p>
		<p><bean:message key="maquina.tipus"/>: <html:select property="tipusMaquina">
				<html:option value=""><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="tipusMaquines" scope="session"><html:options collection="tipusMaquines" property="codi" labelProperty="descripcio"/></logic:notEmpty>
			</html:select> <html:errors property="tipusMaquina"/></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/accesori?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>

	<html:form action="/accesori?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="maquina.descripcio"/></th><th><bean:message key="accesori.preu"/></th>
				<th><bean:message key="maquina.isActiu"/></th><th><bean:message key="maquina.tipus"/></th></tr>
			<logic:notEmpty name="accesoris" scope="session">
			<logic:iterate id="a" name="accesoris" scope="session">
			<tr><td><html:radio property="codiSel" idName="a" value="codi"/></td>
				<td><html:link action="/accesori?action=modificar" paramId="id" paramName="a" paramProperty="codi"><bean:write name="a" property="descripcio"/></html:link></td>
				<td><bean:write name="a" property="preu"/></td>
				<td><bean:write name="a" property="isActiu"/></td>
				<td><bean:write name="a" property="tipusMaquina.descripcio"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.eliminar"/></html:submit>
	</html:form>
</body>
</html:html>
