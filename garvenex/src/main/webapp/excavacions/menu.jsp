<%@ include file="comu.jspf"%>
<html:html>
<head><title><bean:message key="aplicacio.titol"/></title></head>
<body>
	<h1><bean:message key="menu.titol"/></h1>
	<%@ include file="errors.jspf"%>
	<ul>
		<li><html:link action="/menu?param=persones"><bean:message key="menu.persones"/></html:link></li>
		<li><html:link action="/menu?param=treballador"><bean:message key="menu.treballadors"/></html:link></li>
		<li><html:link action="/menu?param=client"><bean:message key="menu.clients"/></html:link></li>
		<li><html:link action="/menu?param=tipusMaquines"><bean:message key="menu.tipusMaquines"/></html:link></li>
		<li><html:link action="/menu?param=maquinaria"><bean:message key="menu.maquinaria"/></html:link></li>
		<li><html:link action="/menu?param=accesoris"><bean:message key="menu.accesoris"/></html:link></li>
		<li><html:link action="/menu?param=feina"><bean:message key="menu.feines"/></html:link></li>
		<li><html:link action="/menu?param=login"><bean:message key="menu.sortir"/></html:link></li>
	</ul>
</body>
</html:html>
