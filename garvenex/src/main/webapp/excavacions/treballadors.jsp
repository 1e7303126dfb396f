<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.treballadors"/></title><script type="text/javascript" src="excavacions/garvenex.js"></script></head>
<body>
	<h1><bean:message key="menu.treballadors"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/treballador">
		<%-- Nomes en una modificacio: el DAO distingeix un treballador nou d'un canvi per numero != null --%>
		<logic:present name="numero" scope="request"><html:hidden property="numero"/></logic:present>
		<p><bean:message key="treballador.persona"/>: <html:select property="persona" onchange="carregaPersona(this.value)">
				<html:option value="-1"><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="persones" scope="session"><html:options collection="persones" property="codi" labelProperty="numDocument"/></logic:notEmpty>
			</html:select> <html:errors property="persona"/>
			<bean:write name="treballadorForm" property="numDocument" ignore="true"/>
			<html:text property="nom" styleId="nom" readonly="true" size="40"/></p>
		<p><bean:message key="treballador.numSS"/>: <html:text property="numSS" maxlength="12"/> <html:errors property="numSS"/></p>
		<p><bean:message key="treballador.numCC"/>: <html:text property="numCC" maxlength="20" size="24"/> <html:errors property="numCC"/></p>
		<p><bean:message key="inici.usuari"/>: <html:text property="login"/> <html:errors property="login"/>
			<bean:message key="inici.password"/>: <html:password property="password"/> <html:errors property="password"/></p>
		<p><bean:message key="treballador.permis"/>: <html:select property="permis">
				<logic:notEmpty name="permisos" scope="session"><html:options collection="permisos" property="id" labelProperty="descripcio"/></logic:notEmpty>
			</html:select></p>
		<p><bean:message key="treballador.dataAlta"/>: <bean:write name="treballadorForm" property="dataAltaCon" ignore="true"/>
			<bean:message key="treballador.dataBaixa"/>: <bean:write name="treballadorForm" property="dataBaixaCon" ignore="true"/></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/treballador?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>

	<html:form action="/treballador?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="treballador.numero"/></th><th><bean:message key="persona.numDocument"/></th><th><bean:message key="persona.nom"/></th>
				<th><bean:message key="inici.usuari"/></th><th><bean:message key="treballador.permis"/></th>
				<th><bean:message key="treballador.dataAlta"/></th><th><bean:message key="treballador.dataBaixa"/></th></tr>
			<logic:notEmpty name="treballadors" scope="session">
			<logic:iterate id="t" name="treballadors" scope="session">
			<tr><td><html:radio property="codiSel" idName="t" value="numero"/></td>
				<td><html:link action="/treballador?action=modificar" paramId="id" paramName="t" paramProperty="numero"><bean:write name="t" property="numero"/></html:link></td>
				<td><bean:write name="t" property="persona.numDocument"/></td>
				<td><bean:write name="t" property="persona.nom"/> <bean:write name="t" property="persona.cognom1" ignore="true"/></td>
				<td><bean:write name="t" property="login"/></td>
				<td><bean:write name="t" property="permis.descripcio"/></td>
				<td><bean:write name="t" property="dataAltaContracte"/></td>
				<td><bean:write name="t" property="dataBaixaContracte" ignore="true"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.baixa"/></html:submit>
	</html:form>
</body>
</html:html>
