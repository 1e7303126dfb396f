/*
 * Exercises the machine type, machine, accessory and job screens through a logged-in admin
 * session. Each test checks both the HTML returned and the rows left in garvenex_test. New records
 * are created by posting an empty codi, and their generated codes are read back by description, so
 * each test uses descriptions that no other test uses.
 */
package edu.garvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pantalles de tipus de maquinaria, maquinaria, accessoris i feines, i el servlet d'accessoris.
 */
public class MaquinariaIT {

	@BeforeClass
	public static void arrenca() throws Exception {
		AplicacioWeb.arrenca();
	}

	private static String codi(String taula, String descripcio) throws Exception {
		// Takes max(CODI), so a description saved more than once yields the newest row. It returns
		// null when nothing matches, which the tests use to prove that nothing was saved. The
		// description is placed inside a SQL literal, so it must not contain a single quote.
		return AplicacioWeb.consulta("select max(CODI) from " + taula + " where DESCRIPCIO = '" + descripcio + "'");
	}

	private static String nouTipus(AplicacioWeb admin, String descripcio) throws Exception {
		// An empty codi makes the form create a new type, and isActiu S makes that type active.
		admin.post("/tipusMaquinaria.do", "codi", "", "descripcio", descripcio, "isActiu", "S");
		return codi("TIPUS_MAQUINARIA", descripcio);
	}

	private static String nouAccesori(AplicacioWeb admin, String descripcio, String tipus) throws Exception {
		// Every accessory made by this helper costs 100, which the edit page later shows as 100.0.
		admin.post("/accesori.do", "codi", "", "descripcio", descripcio, "preu", "100", "isActiu", "S", "tipusMaquina", tipus);
		return codi("ACCESORI", descripcio);
	}

	@Test
	public void tipusDeMaquinaria() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		admin.get("/menu.do?param=tipusMaquines");
		String dumper = nouTipus(admin, "Dúmper");
		String grua = nouTipus(admin, "Grua");
		assertTrue(admin.get("/tipusMaquinaria.do?action=modificar&id=" + grua).contains("value=\"Grua\""));
		// Posting an existing codi updates that row: the type is renamed and set inactive.
		admin.post("/tipusMaquinaria.do", "codi", grua, "descripcio", "Grua torre", "isActiu", "N");
		// Delete takes the selected code in codiSel and answers with the refreshed list.
		String llista = admin.post("/tipusMaquinaria.do?action=eliminar", "codiSel", dumper);
		assertTrue(llista, llista.contains("Grua torre") && !llista.contains("Dúmper"));
		assertEquals("N", AplicacioWeb.consulta("select IS_ACTIU from TIPUS_MAQUINARIA where CODI = " + grua));
		// An inactive type must not be offered on the machinery screen.
		assertFalse(admin.get("/menu.do?param=maquinaria").contains("Grua torre"));

		// A description made of a single space counts as empty and is refused.
		String pagina = admin.post("/tipusMaquinaria.do", "codi", "", "descripcio", " ", "isActiu", "S");
		assertTrue(pagina.contains("El camp és obligatori"));
	}

	@Test
	public void tipusEnUsNoEsPotEliminar() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		String tipus = nouTipus(admin, "Corró");
		nouAccesori(admin, "Tambor", tipus);
		// An accessory points to this type, so the delete is refused and the row keeps the same
		// code.
		String pagina = admin.post("/tipusMaquinaria.do?action=eliminar", "codiSel", tipus);
		assertTrue(pagina, pagina.contains("No es pot eliminar: el registre està en ús"));
		assertEquals(tipus, codi("TIPUS_MAQUINARIA", "Corró"));
	}

	@Test
	public void maquinaria() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		String tipus = nouTipus(admin, "Excavadora");
		admin.get("/menu.do?param=maquinaria");
		// The plate is posted in lower case; both the list and the database hold it in upper case.
		admin.post("/maquinaria.do", "codi", "", "marca", "CAT", "model", "320", "descripcio", "Cadenes", "matricula", "1234bcd", "tipusMaquina", tipus);
		// The second machine uses the provincial plate format.
		String llista = admin.post("/maquinaria.do", "codi", "", "marca", "JCB", "model", "3CX", "descripcio", "Mixta",
				"matricula", "B1234XY", "tipusMaquina", tipus);
		assertTrue(llista, llista.contains("1234BCD") && llista.contains("B1234XY"));
		String cat = AplicacioWeb.consulta("select CODI from MAQUINARIA where MATRICULA = '1234BCD'");

		String fitxa = admin.get("/maquinaria.do?action=modificar&id=" + cat);
		assertTrue(fitxa, fitxa.contains("value=\"1234BCD\""));
		admin.post("/maquinaria.do", "codi", cat, "marca", "CAT", "model", "323", "descripcio", "Cadenes", "matricula", "1234BCD", "tipusMaquina", tipus);
		assertEquals("323", AplicacioWeb.consulta("select MODEL from MAQUINARIA where CODI = " + cat));

		// Deleting a machine only sets DATA_BAIXA; the row is still there to query.
		admin.post("/maquinaria.do?action=eliminar", "codiSel", cat);
		assertTrue(AplicacioWeb.consulta("select DATA_BAIXA from MAQUINARIA where CODI = " + cat) != null);

		// An empty model and the plate 1234ABC fail together, because A lies outside the allowed
		// letter set. Both errors are shown and nothing is saved.
		String pagina = admin.post("/maquinaria.do", "codi", "", "marca", "Volvo", "model", "", "descripcio", "x", "matricula", "1234ABC", "tipusMaquina", tipus);
		assertTrue(pagina, pagina.contains("El format no és correcte") && pagina.contains("El camp és obligatori"));
		assertEquals("0", AplicacioWeb.consulta("select count(*) from MAQUINARIA where MARCA = 'Volvo'"));
	}

	@Test
	public void accessoris() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		String tipus = nouTipus(admin, "Minicarregadora");
		admin.get("/menu.do?param=accesoris");
		String pala = nouAccesori(admin, "Pala", tipus);
		String forca = nouAccesori(admin, "Forca", tipus);
		assertTrue(admin.get("/accesori.do?action=modificar&id=" + pala).contains("value=\"100.0\""));
		// The updated price of 150.5 appears unchanged in the list.
		admin.post("/accesori.do", "codi", pala, "descripcio", "Pala gran", "preu", "150.5", "isActiu", "S", "tipusMaquina", tipus);
		String llista = admin.post("/accesori.do?action=eliminar", "codiSel", forca);
		assertTrue(llista, llista.contains("Pala gran") && llista.contains("150.5") && !llista.contains("Forca"));

		// A zero price is refused as missing, so preu 0 counts as not filled in.
		String pagina = admin.post("/accesori.do", "codi", "", "descripcio", "Cullera", "preu", "0", "isActiu", "S", "tipusMaquina", tipus);
		assertTrue(pagina.contains("El camp és obligatori"));
		assertEquals(null, codi("ACCESORI", "Cullera"));
	}

	@Test
	public void feinesIAccessorisDelTipus() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		String tipus = nouTipus(admin, "Retroexcavadora");
		String buit = nouTipus(admin, "Formigonera");
		String martell = nouAccesori(admin, "Martell", tipus);
		// The accessory servlet returns CODI and DESC elements for each accessory of the type, and
		// an empty body for a type that has none.
		String xml = admin.get("/carregarAccesoris?tipusMaq=" + tipus);
		assertTrue(xml, xml.contains("<CODI>" + martell + "</CODI><DESC>Martell</DESC>"));
		assertEquals("", admin.get("/carregarAccesoris?tipusMaq=" + buit));

		admin.get("/menu.do?param=feina");
		admin.post("/feina.do", "codi", "", "tipusMaquina", tipus, "accesori", martell, "descripcio", "Rasa");
		admin.post("/feina.do", "codi", "", "tipusMaquina", tipus, "accesori", martell, "descripcio", "Demolició");
		String rasa = codi("FEINA", "Rasa");
		String fitxa = admin.get("/feina.do?action=modificar&id=" + rasa);
		// The edit page preselects the stored accessory in the drop-down.
		assertTrue(fitxa, fitxa.contains("<option value=\"" + martell + "\" selected=\"selected\">Martell</option>"));
		admin.post("/feina.do", "codi", rasa, "tipusMaquina", tipus, "accesori", martell, "descripcio", "Rasa profunda");
		String llista = admin.post("/feina.do?action=eliminar", "codiSel", codi("FEINA", "Demolició"));
		assertTrue(llista, llista.contains("Rasa profunda") && !llista.contains("Demolició"));

		// tipusMaquina -1 with an empty accessory counts as nothing chosen and is refused.
		String pagina = admin.post("/feina.do", "codi", "", "tipusMaquina", "-1", "accesori", "", "descripcio", "Res");
		assertTrue(pagina.contains("El camp és obligatori"));
		assertEquals(null, codi("FEINA", "Res"));
	}
}
