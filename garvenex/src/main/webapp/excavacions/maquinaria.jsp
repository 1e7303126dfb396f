<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.maquinaria"/></title></head>
<body>
	<h1><bean:message key="menu.maquinaria"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/maquinaria">
		<html:hidden property="codi"/>
		<p><bean:message key="maquina.marca"/>: <html:text property="marca"/> <html:errors property="marca"/>
			<bean:message key="maquina.model"/>: <html:text property="model"/> <html:errors property="model"/></p>
		<p><bean:message key="maquina.descripcio"/>: <html:text property="descripcio" size="50"/> <html:errors property="descripcio"/></p>
		<p><bean:message key="maquina.matricula"/>: <html:text property="matricula" maxlength="8"/> <html:errors property="matricula"/></p>
		<p><bean:message key="maquina.tipus"/>: <html:select property="tipusMaquina">
				<html:option value=""><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="tipusMaquines" scope="session"><html:options collection="tipusMaquines" property="codi" labelProperty="descripcio"/></logic:notEmpty>
			</html:select> <html:errors property="tipusMaquina"/></p>
		<p><bean:message key="treballador.dataAlta"/>: <bean:write name="maquinariaForm" property="dataAlta" ignore="true"/>
			<bean:message key="treballador.dataBaixa"/>: <bean:write name="maquinariaForm" property="dataBaixa" ignore="true"/></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/maquinaria?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>

	<html:form action="/maquinaria?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="maquina.matricula"/></th><th><bean:message key="maquina.marca"/></th><th><bean:message key="maquina.model"/></th>
				<th><bean:message key="maquina.tipus"/></th><th><bean:message key="treballador.dataAlta"/></th><th><bean:message key="treballador.dataBaixa"/></th></tr>
			<logic:notEmpty name="maquinaria" scope="session">
			<logic:iterate id="m" name="maquinaria" scope="session">
			<tr><td><html:radio property="codiSel" idName="m" value="codi"/></td>
				<td><html:link action="/maquinaria?action=modificar" paramId="id" paramName="m" paramProperty="codi"><bean:write name="m" property="matricula"/></html:link></td>
				<td><bean:write name="m" property="marca"/></td>
				<td><bean:write name="m" property="model"/></td>
				<td><bean:write name="m" property="tipus.descripcio"/></td>
				<td><bean:write name="m" property="dataAlta"/></td>
				<td><bean:write name="m" property="dataBaixa" ignore="true"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.baixa"/></html:submit>
	</html:form>
</body>
</html:html>
