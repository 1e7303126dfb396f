/*
 * Exercises the person, worker and client screens and the town and person lookup servlets through
 * the deployed application, checking both pages and rows in garvenex_test. Workers and clients are
 * built on persons created first through afegeixPersona. Removing a worker or client sets an end
 * date instead of deleting the row, which puts the person back in the choice list. Each test uses
 * its own document numbers, because the shared database keeps what earlier tests saved and
 * documents must be unique.
 */
package edu.garvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pantalles de persones, treballadors i clients, i els servlets de poblacions i persones.
 */
public class PersonesIT {

	/**
	 * Twelve digits that pass UtilString.isNumSS, since 0812345678 mod 97 = 69.
	 */
	private static final String SS = "081234567869";
	/**
	 * Twenty digits whose control digits, 4 and 5, satisfy UtilString.isCompteBancari.
	 */
	private static final String CC = "21000418450200051332";

	@BeforeClass
	public static void arrenca() throws Exception {
		AplicacioWeb.arrenca();
	}

	private static String afegeixPersona(AplicacioWeb usuari, String document, String nom) throws Exception {
		// Posts a new person with an empty codi, a fixed first surname and a 17001 address. It
		// returns the page the server sends back: the list on success, or the form with its
		// errors.
		return usuari.post("/persona.do", "codi", "", "numDocument", document, "nom", nom, "cognom1", "Martí",
				"cognom2", "", "direccio", "Carrer Nou, 3", "codiPostal", "17001", "poblacio", codiPoblacio("17001"),
				"telefon1", "972000000", "telefon2", "", "email", "");
	}

	private static String codiPoblacio(String codiPostal) throws Exception {
		// min(CODI) picks a single town if several share the postal code, and yields null for an
		// unknown code.
		return AplicacioWeb.consulta("select min(CODI) from POBLACIO where CODI_POSTAL = '" + codiPostal + "'");
	}

	private static String codiPersona(String document) throws Exception {
		return AplicacioWeb.consulta("select CODI from PERSONA where NUM_DOCUMENT = '" + document + "'");
	}

	@Test
	public void persones() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		// The admin person loaded at startup has document 00000000T and appears in the list.
		assertTrue(admin.get("/menu.do?param=persones").contains("00000000T"));
		afegeixPersona(admin, "11111111H", "Anna");
		// A lowercase document is saved in upper case, as the list shows.
		String llista = afegeixPersona(admin, "x0000001r", "Pere");
		assertTrue(llista, llista.contains("11111111H") && llista.contains("X0000001R"));
		String codi = codiPersona("11111111H");

		String fitxa = admin.get("/persona.do?action=modificar&id=" + codi);
		assertTrue(fitxa, fitxa.contains("value=\"Anna\"") && fitxa.contains("Girona</option>"));
		// Moves the person to 08880 with a second surname that contains an apostrophe. The join
		// below checks that the name, the surname and the new town were all stored.
		admin.post("/persona.do", "codi", codi, "numDocument", "11111111H", "nom", "Anna Maria", "cognom1", "Martí",
				"cognom2", "d'Olot", "direccio", "Plaça Major, 1", "codiPostal", "08880", "poblacio", codiPoblacio("08880"),
				"telefon1", "972000000", "telefon2", "600000000", "email", "anna@exemple.cat");
		assertEquals("Anna Maria d'Olot Cubelles", AplicacioWeb.consulta("select concat(p.NOM, ' ', p.COGNOM2, ' ', b.NOM)"
				+ " from PERSONA p join POBLACIO b on b.CODI = p.POBLACIO where p.CODI = " + codi));

		llista = admin.post("/persona.do?action=eliminar", "codiSel", codiPersona("X0000001R"));
		assertFalse(llista.contains("X0000001R"));
		assertTrue(llista.contains("Anna Maria"));
	}

	@Test
	public void personaAmbErrorsNoEsDesa() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		// 22222222A has a check letter the document check refuses, and the name is empty, so both
		// messages appear and no row is written.
		String pagina = afegeixPersona(admin, "22222222A", "");
		assertTrue(pagina, pagina.contains("El format no és correcte") && pagina.contains("El camp és obligatori"));
		assertEquals(null, codiPersona("22222222A"));
		assertTrue(afegeixPersona(admin, "B65410011", "Excavacions").contains("B65410011"));
		// Posting the same company document a second time is refused as duplicate data.
		pagina = afegeixPersona(admin, "B65410011", "Excavacions");
		assertTrue(pagina, pagina.contains("Les dades ja existeixen"));
		// A delete with no codiSel reports that nothing was selected.
		assertTrue(admin.post("/persona.do?action=eliminar").contains("No s'ha seleccionat cap registre"));
	}

	@Test
	public void treballadors() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		afegeixPersona(admin, "33333333P", "Joan");
		afegeixPersona(admin, "44444444A", "Marta");
		String joan = codiPersona("33333333P"), marta = codiPersona("44444444A");
		// A person with no worker record is offered in the worker screen's person list; once that
		// person is saved as a worker, the option disappears.
		assertTrue(admin.get("/menu.do?param=treballador").contains("<option value=\"" + joan + "\">"));
		admin.post("/treballador.do", "persona", joan, "numSS", SS, "numCC", CC, "login", "joan", "password", "j", "permis", "E");
		String llista = admin.post("/treballador.do", "persona", marta, "numSS", SS, "numCC", CC, "login", "marta",
				"password", "m", "permis", "U");
		assertTrue(llista, llista.contains(">joan<") && llista.contains(">marta<") && !llista.contains("<option value=\"" + joan + "\">"));
		String numero = AplicacioWeb.consulta("select NUMERO from TREBALLADOR where LOGIN = 'joan'");

		String fitxa = admin.get("/treballador.do?action=modificar&id=" + numero);
		assertTrue(fitxa, fitxa.contains("name=\"numero\" value=\"" + numero + "\"") && fitxa.contains("Joan Martí"));
		// On update the person is sent as -1, meaning no new choice, and the permission is raised
		// to A.
		admin.post("/treballador.do", "numero", numero, "persona", "-1", "numSS", SS, "numCC", CC, "login", "joan",
				"password", "nova", "permis", "A");
		assertEquals("A", AplicacioWeb.consulta("select PERMIS from TREBALLADOR where NUMERO = " + numero));
		// The stored password differs from the typed one, and the edit form shows the stored
		// value.
		String desada = AplicacioWeb.consulta("select PASSWORD from TREBALLADOR where NUMERO = " + numero);
		assertTrue(desada, !desada.equals("nova") && admin.get("/treballador.do?action=modificar&id=" + numero).contains("value=\"" + desada + "\""));
		// Posting the stored value back unchanged keeps the password, which the following login
		// with nova proves.
		admin.post("/treballador.do", "numero", numero, "persona", "-1", "numSS", SS, "numCC", CC, "login", "joan",
				"password", desada, "permis", "A");
		assertTrue(new AplicacioWeb().login("joan", "nova").contains("Menú principal"));

		// Deletion sets the contract end date, after which login is refused and the person returns
		// to the choice list.
		admin.post("/treballador.do?action=eliminar", "codiSel", numero);
		assertTrue(AplicacioWeb.consulta("select DATA_BAIXA_CONTRACTE from TREBALLADOR where NUMERO = " + numero) != null);
		assertTrue(new AplicacioWeb().login("joan", "nova").contains("Usuari o contrasenya incorrectes"));
		assertTrue(admin.get("/menu.do?param=treballador").contains("<option value=\"" + joan + "\">"));
	}

	@Test
	public void treballadorAmbErrorsNoEsDesa() throws Exception {
		// Wrong control digits in the social security number, an empty account and no person give
		// both error messages, and nothing is saved.
		String pagina = AplicacioWeb.admin().post("/treballador.do", "persona", "-1", "numSS", "081234567868",
				"numCC", "", "login", "ningu", "password", "n", "permis", "U");
		assertTrue(pagina, pagina.contains("El format no és correcte") && pagina.contains("El camp és obligatori"));
		assertEquals("0", AplicacioWeb.consulta("select count(*) from TREBALLADOR where LOGIN = 'ningu'"));
	}

	@Test
	public void administradorProtegit() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		admin.get("/menu.do?param=persones");
		// Person code 1 and worker number 1 belong to the admin loaded at startup, and deleting
		// either one is refused.
		assertTrue(admin.post("/persona.do?action=eliminar", "codiSel", "1").contains("No es pot eliminar l'administrador"));
		admin.get("/menu.do?param=treballador");
		assertTrue(admin.post("/treballador.do?action=eliminar", "codiSel", "1").contains("No es pot eliminar l'administrador"));
		// Lowering the admin's permission to U is also refused. The final query checks that the
		// permission, the person link and the absent end date are all untouched.
		String pagina = admin.post("/treballador.do", "numero", "1", "persona", "-1", "numSS", SS, "numCC", CC,
				"login", "admin", "password", "admin", "permis", "U");
		assertTrue(pagina, pagina.contains("ha de mantenir el permís d'administrador"));
		assertEquals("A/1/null", AplicacioWeb.consulta("select concat(t.PERMIS, '/', p.CODI, '/', ifnull(t.DATA_BAIXA_CONTRACTE, 'null'))"
				+ " from TREBALLADOR t join PERSONA p on p.CODI = t.PERSONA where t.NUMERO = 1"));
	}

	@Test
	public void clients() throws Exception {
		AplicacioWeb admin = AplicacioWeb.admin();
		afegeixPersona(admin, "55555555K", "Lluís");
		afegeixPersona(admin, "66666666Q", "Rosa");
		String lluis = codiPersona("55555555K"), rosa = codiPersona("66666666Q");
		admin.get("/menu.do?param=client");
		// Saves discount 5 with S and discount 0 with N. A later update to 7.5 with N is stored as
		// 7.5/N.
		admin.post("/client.do", "persona", lluis, "numCC", CC, "descompte", "5", "isPercent", "S", "telefon3", "");
		String llista = admin.post("/client.do", "persona", rosa, "numCC", CC, "descompte", "0", "isPercent", "N", "telefon3", "933000000");
		assertTrue(llista, llista.contains("55555555K") && llista.contains("66666666Q"));
		String numero = AplicacioWeb.consulta("select NUMERO from CLIENT where PERSONA = " + lluis);

		assertTrue(admin.get("/client.do?action=modificar&id=" + numero).contains("name=\"numero\" value=\"" + numero + "\""));
		admin.post("/client.do", "numero", numero, "persona", "-1", "numCC", CC, "descompte", "7.5", "isPercent", "N", "telefon3", "");
		assertEquals("7.5/N", AplicacioWeb.consulta("select concat(DESCOMPTE, '/', IS_PERCENT) from CLIENT where NUMERO = " + numero));

		admin.post("/client.do?action=eliminar", "codiSel", numero);
		assertTrue(AplicacioWeb.consulta("select DATA_BAIXA_CLIENT from CLIENT where NUMERO = " + numero) != null);
		assertTrue(admin.get("/menu.do?param=client").contains("<option value=\"" + lluis + "\">"));

		// Account 123 fails the twenty-digit format, and persona -1 counts as missing.
		String pagina = admin.post("/client.do", "persona", "-1", "numCC", "123", "descompte", "0", "isPercent", "N", "telefon3", "");
		assertTrue(pagina, pagina.contains("El format no és correcte") && pagina.contains("El camp és obligatori"));
	}

	@Test
	public void servletsDeConsulta() throws Exception {
		AplicacioWeb usuari = new AplicacioWeb();
		// Uses a fresh client without a session, so these lookups need no login. The town servlet
		// returns NOM and PROV for a known postal code and an empty body otherwise. The person
		// servlet works the same way by code.
		String xml = usuari.get("/carregarPoblacions?codiPostal=08880");
		assertTrue(xml, xml.contains("<NOM>Cubelles</NOM><PROV>Barcelona</PROV>"));
		assertEquals("", usuari.get("/carregarPoblacions?codiPostal=99999"));
		assertTrue(usuari.get("/carregarPersona?codi=1").contains("<NOM>Administrador</NOM><COG1>Garvenex</COG1>"));
		assertEquals("", usuari.get("/carregarPersona?codi=99999"));
	}
}
