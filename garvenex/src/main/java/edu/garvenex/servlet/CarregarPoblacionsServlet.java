/*
 * Returns, as XML, the towns that belong to the postal code given in the "codiPostal" parameter.
 * GET and POST share one method. That method takes the DAO from the application context, queries
 * it, and builds one POBLACIO element per town with its code, name and province name. The body is
 * empty when no postal code is given or the DAO returns null.
 */
package edu.garvenex.servlet;

import edu.garvenex.dao.PoblacioDAO;
import edu.garvenex.hibernate.pojos.Poblacio;
import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;
import edu.garvenex.util.factory.ContextFactory;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Servlet utilitzat per a la càrrega de les poblacions
 * que pertanyen a un codi postal. Rep el codi postal i
 * retorna un XML amb les poblacions.
 * 
 */
public class CarregarPoblacionsServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
	}

	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		carregarPoblacions(req, res);
	}
	
	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		carregarPoblacions(req, res);
	}
	
	/**
	 * Consultam les poblacions a la base de dades pel codi postal.
	 * 
	 * @param req HttpServletRequest
	 * @param res HttpServletResponse
	 * @throws ServletException
	 * @throws IOException
	 */
	private void carregarPoblacions(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException{
		PoblacioDAO poblacioDAO = (PoblacioDAO) ContextFactory.getApplicationContext().getBean("poblacioDAO");
		
		String codiPostal = req.getParameter("codiPostal");
		
		// Stays empty unless the DAO returns a list, so the caller receives an empty text/xml body
		// in that case.
		String sPoblacionsXML = "";
		List<Poblacio> lPoblacions = null;
		
		// Only emptiness is checked here, so the postal code is passed to the DAO unchanged, with
		// no "-1" check.
		if (!UtilString.isEmpty(codiPostal)) {
			lPoblacions = (List<Poblacio>) poblacioDAO.getPoblacionsByCodiPostal(codiPostal);
		}
		
		// An empty list still produces a document, with a POBLACIONS root and no children. This is
		// different from the null case, which produces no document at all.
		if (lPoblacions != null) {
		
			Document xml = DocumentHelper.createDocument();
			xml.setXMLEncoding("UTF-8");
			Element root = xml.addElement("POBLACIONS");
			
			for (int i = 0; i < lPoblacions.size(); i++) {
				Poblacio oPoblacio = lPoblacions.get(i);
				
				Element ePobl = root.addElement("POBLACIO");
				// The code is written as text by concatenating it with "".
				ePobl.addElement("CODI").setText("" + oPoblacio.getCodi());
				ePobl.addElement("NOM").setText(oPoblacio.getNom());
				// The province name is read through the town's Provincia object, so every town
				// needs one.
				ePobl.addElement("PROV").setText(oPoblacio.getProvincia().getProvincia());
			}
			
			sPoblacionsXML = xml.asXML();
		}

		Log.log(getClass(), Log.DEBUG, "Llistat de poblacions: " + sPoblacionsXML);
		 
		res.setContentType("text/xml; charset=UTF-8");
		// no-cache makes each postal code lookup reach the server rather than the browser cache.
		res.setHeader("Cache-Control", "no-cache");
		res.getWriter().write(sPoblacionsXML);
	}
}
