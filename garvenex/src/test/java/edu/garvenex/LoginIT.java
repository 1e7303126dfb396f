/*
 * Drives the deployed application over HTTP to check login, the access filter, logout, database
 * failures and that the startup data load runs only once. Each test builds a fresh AplicacioWeb
 * with its own session cookie. All tests share the single server and garvenex_test database that
 * AplicacioWeb.arrenca starts.
 */
package edu.garvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Arrencada, carrega inicial, login, menu i sortida, a traves de l'aplicacio desplegada.
 */
public class LoginIT {

	@BeforeClass
	public static void arrenca() throws Exception {
		AplicacioWeb.arrenca();
	}

	@Test
	public void administradorEntraAlMenu() throws Exception {
		String menu = new AplicacioWeb().login("admin", "admin");
		assertTrue(menu, menu.contains("Menú principal"));
		assertTrue(menu.contains("param=persones"));
	}

	@Test
	public void contrasenyaIncorrectaTornaAlLogin() throws Exception {
		AplicacioWeb usuari = new AplicacioWeb();
		String pagina = usuari.login("admin", "dolenta");
		assertTrue(pagina, pagina.contains("Usuari o contrasenya incorrectes"));
		assertTrue(pagina.contains("login.do"));
		// A failed login leaves no usable session, so the same client is still turned away from
		// the menu.
		assertTrue(usuari.get("/menu.do?param=persones").contains("Cal identificar-se"));
	}

	@Test
	public void errorDeLaBaseDeDadesNoEntraAlMenu() throws Exception {
		// Renaming the table makes the login lookup fail. The finally block restores it so that
		// later tests on the shared database still work.
		AplicacioWeb.consulta("rename table TREBALLADOR to TREBALLADOR_X");
		try {
			String pagina = new AplicacioWeb().login("admin", "admin");
			assertTrue(pagina, pagina.contains("Error d'accés a les dades") && !pagina.contains("Menú principal"));
		} finally {
			AplicacioWeb.consulta("rename table TREBALLADOR_X to TREBALLADOR");
		}
	}

	@Test
	public void senseLoginElFiltreRebutja() throws Exception {
		String pagina = new AplicacioWeb().get("/menu.do?param=persones");
		assertTrue(pagina, pagina.contains("Cal identificar-se per entrar a l'aplicació"));
		assertFalse(pagina.contains("Menú principal"));
	}

	@Test
	public void sortirTancaLaSessio() throws Exception {
		AplicacioWeb usuari = new AplicacioWeb();
		usuari.login("admin", "admin");
		// Asking for the login page through the menu ends the session, so the next menu request is
		// refused.
		assertTrue(usuari.get("/menu.do?param=login").contains("name=\"loginForm\""));
		assertTrue(usuari.get("/menu.do?param=persones").contains("Cal identificar-se"));
	}

	@Test
	public void carregaInicialNomesUnCop() throws Exception {
		String comptes = "select concat((select count(*) from PERMIS), '/', (select count(*) from PROVINCIA), '/',"
				+ " (select count(*) from POBLACIO where PROVINCIA is not null), '/', (select count(*) from POBLACIO), '/',"
				+ " (select count(*) from PERSONA where CODI = 1), '/',"
				+ " (select count(*) from TREBALLADOR where NUMERO = 1 and PERMIS = 'A' and LOGIN = 'admin'))";
		String abans = AplicacioWeb.consulta(comptes);
		// Expects 3 permissions, 4 provinces, at least one town, every town linked to a province
		// (the backreference forces both town counts to be equal), and the admin person and
		// worker.
		assertTrue(abans, abans.matches("3/4/(\\d+)/\\1/1/1") && !abans.startsWith("3/4/0/"));
		AplicacioWeb.rearrenca();
		// The counts must be unchanged after a restart, so the startup load does not insert twice.
		assertEquals(abans, AplicacioWeb.consulta(comptes));
		assertTrue(new AplicacioWeb().login("admin", "admin").contains("Menú principal"));
	}
}
