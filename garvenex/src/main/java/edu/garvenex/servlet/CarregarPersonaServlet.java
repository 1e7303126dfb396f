/*
 * Answers GET and POST the same way. It looks up a person by the "codi" parameter and writes the
 * name and both surnames as a small XML document. The DAO is taken from the application context on
 * each request. The response body is empty when the code is missing, is "-1", or matches no
 * person.
 */
package edu.garvenex.servlet;

import edu.garvenex.dao.PersonaDAO;
import edu.garvenex.hibernate.pojos.Persona;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;
import edu.garvenex.util.factory.ContextFactory;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Servlet utilitzat per a la consulta de les dades d'una persona.
 * Rep el codi de la persona i retorna un XML amb les seves dades.
 * 
 */
public class CarregarPersonaServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
	}

	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		carregarPersona(req, res);
	}

	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		carregarPersona(req, res);
	}

	/**
	 * 
	 * Consulta les dades d'una persona a la base de dades.
	 * 
	 * @param req HttpServletRequest
	 * @param res HttpServletResponse
	 * @throws ServletException
	 * @throws IOException
	 */
	private void carregarPersona(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {

		// The DAO is looked up in the application context on each call, because the servlet
		// container creates this servlet and nothing injects it.
		PersonaDAO personaDAO = (PersonaDAO) ContextFactory.getApplicationContext().getBean("personaDAO");

		String codi = req.getParameter("codi");

		String sPersonaXML = "";

		Persona oPersona = null;

		// "-1" is treated like an empty code, meaning no selection.
		if (!UtilString.isEmpty(codi) && !codi.equals("-1")) {
			oPersona = (Persona) personaDAO.getPersona(codi);
		}

		// The output has the shape PERSONES > PERSONA > NOM, COG1, COG2. There is always exactly
		// one PERSONA element.
		if (oPersona != null) {

			Document xml = DocumentHelper.createDocument();
			xml.setXMLEncoding("UTF-8");
			Element root = xml.addElement("PERSONES");

			Element ePersona = root.addElement("PERSONA");
			ePersona.addElement("NOM").setText(oPersona.getNom());
			ePersona.addElement("COG1").setText(oPersona.getCognom1());
			ePersona.addElement("COG2").setText(oPersona.getCognom2());

			sPersonaXML = xml.asXML();
		}

		Log.log(getClass(), Log.DEBUG, "Llistat de persones: " + sPersonaXML);

		// The content type is set even when the body is empty. no-cache makes repeated requests
		// for the same code reach the server instead of the browser cache.
		res.setContentType("text/xml; charset=UTF-8");
		res.setHeader("Cache-Control", "no-cache");
		res.getWriter().write(sPersonaXML);
	}
}
