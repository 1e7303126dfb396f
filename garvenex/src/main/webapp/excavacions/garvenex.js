// Crida un servlet de consulta i passa a la funcio el document XML que torna (null si no hi ha res)
function carregaXML(url, funcio) {
	var req = new XMLHttpRequest();
	req.onreadystatechange = function() {
		if (req.readyState == 4 && req.status == 200) funcio(req.responseXML);
	};
	req.open("GET", url, true);
	req.send(null);
}

function text(node, nom) {
	var e = node.getElementsByTagName(nom)[0];
	return e && e.firstChild ? e.firstChild.nodeValue : "";
}

// Omple el selector amb un element per cada node del XML (valor CODI, text del camp); deixa la primera opcio
function ompleSelector(id, xml, node, camp, seleccionat) {
	var selector = document.getElementById(id);
	selector.length = 1;
	var nodes = xml ? xml.getElementsByTagName(node) : [];
	for (var i = 0; i < nodes.length; i++) {
		var codi = text(nodes[i], "CODI");
		selector.options[selector.length] = new Option(text(nodes[i], camp), codi, false, codi == seleccionat);
	}
}

// Poblacions d'un codi postal (persones)
function carregaPoblacions(codiPostal, seleccionat) {
	carregaXML("carregarPoblacions?codiPostal=" + encodeURIComponent(codiPostal), function(xml) {
		// La resposta d'un codi que ja s'ha seguit escrivint no compta
		if (document.getElementById("codiPostal").value == codiPostal)
			ompleSelector("poblacio", xml, "POBLACIO", "NOM", seleccionat);
	});
}

// Nom i cognoms de la persona triada (treballadors i clients)
function carregaPersona(codi) {
	carregaXML("carregarPersona?codi=" + codi, function(xml) {
		document.getElementById("nom").value =
			xml ? (text(xml, "NOM") + " " + text(xml, "COG1") + " " + text(xml, "COG2")).replace(/\s+$/, "") : "";
	});
}

// Accessoris d'un tipus de maquinaria (feines)
function carregaAccesoris(tipusMaq, seleccionat) {
	carregaXML("carregarAccesoris?tipusMaq=" + tipusMaq, function(xml) {
		ompleSelector("accesori", xml, "ACCESORI", "DESC", seleccionat);
	});
}
