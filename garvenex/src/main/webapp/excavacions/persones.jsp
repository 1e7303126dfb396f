<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.persones"/></title><script type="text/javascript" src="excavacions/garvenex.js"></script></head>
<body>
	<h1><bean:message key="menu.persones"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/persona">
		<html:hidden property="codi"/>
		<p><bean:message key="persona.numDocument"/>: <html:text property="numDocument" maxlength="9"/> <html:errors property="numDocument"/></p>
		<p><bean:message key="persona.nom"/>: <html:text property="nom"/> <html:errors property="nom"/></p>
		<p><bean:message key="persona.cognoms"/>: <html:text property="cognom1"/> <html:text property="cognom2"/> <html:errors property="cognom"/></p>
		<p><bean:message key="persona.direccio"/>: <html:text property="direccio" size="50"/> <html:errors property="direccio"/></p>
		<p><bean:message key="persona.codiPostal"/>: <html:text property="codiPostal" styleId="codiPostal" maxlength="5" onkeyup="carregaPoblacions(this.value, '')"/> <html:errors property="codiPostal"/>
			<bean:message key="persona.poblacio"/>: <html:select property="poblacio" styleId="poblacio">
				<html:option value=""><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="poblacions" scope="session"><html:options collection="poblacions" property="codi" labelProperty="nom"/></logic:notEmpty>
			</html:select> <html:errors property="poblacio"/></p>
		<p><bean:message key="persona.telefons"/>: <html:text property="telefon1"/> <html:errors property="telefon1"/> <html:text property="telefon2"/> <html:errors property="telefon2"/></p>
		<p><bean:message key="persona.email"/>: <html:text property="email"/> <html:errors property="email"/></p>
		<p><bean:message key="persona.dataAlta"/>: <bean:write name="personaForm" property="dataAlta" ignore="true"/></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/persona?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>
	<script type="text/javascript">
		// Despres d'un error de validacio, torna a carregar les poblacions del codi postal escrit
		var codiPostal = document.getElementById("codiPostal").value;
		if (codiPostal != "" && document.getElementById("poblacio").length == 1)
			carregaPoblacions(codiPostal, "<bean:write name="personaForm" property="poblacio" ignore="true"/>");
	</script>

	<html:form action="/persona?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="persona.numDocument"/></th><th><bean:message key="persona.nom"/></th>
				<th><bean:message key="persona.poblacio"/></th><th><bean:message key="persona.telefons"/></th><th><bean:message key="persona.dataAlta"/></th></tr>
			<logic:notEmpty name="persones" scope="session">
			<logic:iterate id="p" name="persones" scope="session">
			<tr><td><html:radio property="codiSel" idName="p" value="codi"/></td>
				<td><html:link action="/persona?action=modificar" paramId="id" paramName="p" paramProperty="codi"><bean:write name="p" property="numDocument"/></html:link></td>
				<td><bean:write name="p" property="nom"/> <bean:write name="p" property="cognom1" ignore="true"/> <bean:write name="p" property="cognom2" ignore="true"/></td>
				<td><bean:write name="p" property="poblacio.nom"/></td>
				<td><bean:write name="p" property="telefon"/></td>
				<td><bean:write name="p" property="dataAlta"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.eliminar"/></html:submit>
	</html:form>
</body>
</html:html>
