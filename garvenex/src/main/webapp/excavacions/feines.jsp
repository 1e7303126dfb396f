<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="menu.feines"/></title><script type="text/javascript" src="excavacions/garvenex.js"></script></head>
<body>
	<h1><bean:message key="menu.feines"/></h1>
	<p><html:link page="/excavacions/menu.jsp"><bean:message key="menu.titol"/></html:link></p>
	<%@ include file="errors.jspf"%>
	<html:form action="/feina">
		<html:hidden property="codi"/>
		<p><bean:message key="maquina.tipus"/>: <html:select property="tipusMaquina" styleId="tipusMaquina" onchange="carregaAccesoris(this.value, '')">
				<html:option value="-1"><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="tipusMaquines" scope="session"><html:options collection="tipusMaquines" property="codi" labelProperty="descripcio"/></logic:notEmpty>
			</html:select> <html:errors property="tipusMaquina"/>
			<bean:message key="feina.accesori"/>: <html:select property="accesori" styleId="accesori">
				<html:option value=""><bean:message key="selector.tria"/></html:option>
				<logic:notEmpty name="accesTipusMaq" scope="request"><html:options collection="accesTipusMaq" property="codi" labelProperty="descripcio"/></logic:notEmpty>
			</html:select> <html:errors property="accesori"/></p>
		<p><bean:message key="maquina.descripcio"/>: <html:text property="descripcio" size="50"/> <html:errors property="descripcio"/></p>
		<html:submit><bean:message key="boto.desar"/></html:submit>
		<html:link action="/feina?action=reset"><bean:message key="boto.netejar"/></html:link>
	</html:form>
	<script type="text/javascript">
		// Despres d'un error de validacio, torna a carregar els accessoris del tipus triat
		var tipusMaquina = document.getElementById("tipusMaquina").value;
		if (tipusMaquina != "-1" && document.getElementById("accesori").length == 1)
			carregaAccesoris(tipusMaquina, "<bean:write name="feinaForm" property="accesori" ignore="true"/>");
	</script>

	<html:form action="/feina?action=eliminar">
		<table border="1">
			<tr><th></th><th><bean:message key="maquina.descripcio"/></th><th><bean:message key="feina.accesori"/></th><th><bean:message key="maquina.tipus"/></th></tr>
			<logic:notEmpty name="feines" scope="session">
			<logic:iterate id="f" name="feines" scope="session">
			<tr><td><html:radio property="codiSel" idName="f" value="codi"/></td>
				<td><html:link action="/feina?action=modificar" paramId="id" paramName="f" paramProperty="codi"><bean:write name="f" property="descripcio"/></html:link></td>
				<td><bean:write name="f" property="accesori.descripcio"/></td>
				<td><bean:write name="f" property="accesori.tipusMaquina.descripcio"/></td></tr>
			</logic:iterate>
			</logic:notEmpty>
		</table>
		<html:submit><bean:message key="boto.eliminar"/></html:submit>
	</html:form>
</body>
</html:html>
