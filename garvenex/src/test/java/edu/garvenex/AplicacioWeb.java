package edu.garvenex;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Desplega el war en un Jetty d'un port lliure de localhost, contra la base de dades de proves
 * garvenex_test (nova a cada execucio), i hi navega com un usuari amb la seva sessio.
 */
public class AplicacioWeb {

	private static final String SERVIDOR_BD = "jdbc:mariadb://127.0.0.1:3306/";
	private static Server server;
	private static WebAppContext webapp;

	private String sessio;

	public static synchronized void arrenca() throws Exception {
		// Every test class calls this from @BeforeClass, so the guard makes all classes in one JVM
		// share a single server and a single database.
		if (server != null) return;
		// Drops any earlier copy, so the application's initial load always starts from an empty
		// garvenex_test.
		executa("drop database if exists garvenex_test", "");
		// Set before the server starts, so the application sees it when it starts.
		System.setProperty("jdbc.database", "garvenex_test");
		// Port 0 lets the system pick a free port; peticio reads the chosen one back from the
		// first connector.
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// Annotation scanning is added before the jetty-web.xml step, so annotated classes in the
		// war are registered.
		Configuration.ClassList.setServerDefault(server).addBefore(
				JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
		webapp = new WebAppContext("target/garvenex.war", "/garvenex");
		server.setHandler(webapp);
		server.start();
	}

	/** Para i torna a engegar l'aplicacio, com una segona arrencada del servidor */
	public static void rearrenca() throws Exception {
		// Restarts only the web application: the port and the database stay, so tests can check
		// what a second start does to existing data.
		webapp.stop();
		webapp.start();
	}

	/** Executa una consulta o una ordre SQL a la base de dades de proves; d'una consulta en torna el primer valor */
	public static String executa(String sql, String bd) throws Exception {
		Connection con = DriverManager.getConnection(SERVIDOR_BD + bd, "root", "");
		try {
			Statement st = con.createStatement();
			// Statements without a result set return null; for a query, only the first column of
			// the first row is returned, or null if there are no rows.
			if (!st.execute(sql)) return null;
			ResultSet rs = st.getResultSet();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			con.close();
		}
	}

	public static String consulta(String sql) throws Exception {
		return executa(sql, "garvenex_test");
	}

	public String get(String path) throws Exception {
		return peticio(path, null);
	}

	/** POST d'un formulari amb els parells nom, valor */
	public String post(String path, String... parametres) throws Exception {
		StringBuilder cos = new StringBuilder();
		// Arguments must come as name, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException. Only values are URL-encoded, names are sent as given.
		for (int i = 0; i < parametres.length; i += 2) {
			cos.append(i == 0 ? "" : "&").append(parametres[i]).append('=')
					.append(URLEncoder.encode(parametres[i + 1], "UTF-8"));
		}
		return peticio(path, cos.toString());
	}

	public String login(String user, String password) throws Exception {
		return post("/login.do", "user", user, "password", password);
	}

	/** Un usuari nou que ha entrat com a administrador */
	public static AplicacioWeb admin() throws Exception {
		AplicacioWeb admin = new AplicacioWeb();
		admin.login("admin", "admin");
		return admin;
	}

	private String peticio(String path, String cos) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/garvenex" + path).openConnection();
		if (sessio != null) con.setRequestProperty("Cookie", sessio);
		if (cos != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = con.getOutputStream();
			out.write(cos.getBytes("UTF-8"));
			out.close();
		}
		// Keeps only the name=value part of the cookie, so each AplicacioWeb instance behaves as
		// one browser session.
		String cookie = con.getHeaderField("Set-Cookie");
		if (cookie != null) sessio = cookie.split(";")[0];
		// Status 400 or higher reads the error stream, so error pages come back as text instead of
		// throwing.
		InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) text.write(buffer, 0, n);
		in.close();
		return text.toString("UTF-8");
	}
}
