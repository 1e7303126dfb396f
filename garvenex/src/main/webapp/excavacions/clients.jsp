<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.clients"/></title><script type="text/javascript" src="excavacions/garvenex.js"></script></head>
<body>
	<h1><bean:message key="menu.clients"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/client">
		<%-- Nomes en una modificacio: el DAO distingeix un client nou d'un canvi per numero != null --%>
		<logic:present name="numero" scope="request"><html:hidden property="numero"/></logic:present>
		<p><bean:message key="treballador.persona"/>: <html:select property="persona" onchange="carregaPersona(this.value)">
				<html:option value="-1"><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="persones" scope="session"><html:options collection="persones" property="codi" labelProperty="numDocument"/></logic:notEmpty>
			</html:select> <html:errors property="persona"/>
			<bean:write name="clientForm" property="numDocument" ignore="true"/>
			<html:text property="nom" styleId="nom" readonly="true" size="40"/></p>
		<p><bean:message key="treballador.numCC"/>: <html:text property="numCC" maxlength="20" size="24"/> <html:errors property="numCC"/></p>
		<p><bean:message key="client.descompte"/>: <html:text property="descompte" size="6"/>
			<bean:message key="client.isPercent"/>: <html:select property="isPercent">
				<html:option value="N"><bean:message key="selector.no"/></html:option>
				<html:option value="S"><bean:message key="selector.si"/></html:option>
			</html:select></p>
		<p><bean:message key="client.telefon3"/>: <html:text property="telefon3"/> <html:errors property="telefon3"/></p>
		<p><bean:message key="treballador.dataAlta"/>: <bean:write name="clientForm" property="dataAltaCli" ignore="true"/>
			<bean:message key="treballador.dataBaixa"/>: <bean:write name="clientForm" property="dataBaixaCli" ignore="true"/></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/client?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>

	<html:form action="/client?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="treballador.numero"/></th><th><bean:message key="persona.numDocument"/></th><th><bean:message key="persona.nom"/></th>
				<th><bean:message key="client.descompte"/></th><th><bean:message key="client.isPercent"/></th>
				<th><bean:message key="treballador.dataAlta"/></th><th><bean:message key="treballador.dataBaixa"/></th></tr>
			<logic:notEmpty name="clients" scope="session">
			<logic:iterate id="c" name="clients" scope="session">
			<tr><td><html:radio property="codiSel" idName="c" value="numero"/></td>
				<td><html:link action="/client?action=modificar" paramId="id" paramName="c" paramProperty="numero"><bean:write name="c" property="numero"/></html:link></td>
				<td><bean:write name="c" property="persona.numDocument"/></td>
				<td><bean:write name="c" property="persona.nom"/> <bean:write name="c" property="persona.cognom1" ignore="true"/></td>
				<td><bean:write name="c" property="descompte"/></td>
				<td><bean:write name="c" property="isPercent"/></td>
				<td><bean:write name="c" property="dataAltaClient"/></td>
				<td><bean:write name="c" property="dataBaixaClient" ignore="true"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.baixa"/></html:submit>
	</html:form>
</body>
</html:html>
