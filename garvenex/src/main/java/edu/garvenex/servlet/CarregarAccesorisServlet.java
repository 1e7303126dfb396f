package edu.garvenex.servlet;

import edu.garvenex.dao.AccesoriDAO;
import edu.garvenex.hibernate.pojos.Accesori;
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
 * Servlet utilitzat per a la càrrega dels accessoris d'un tipus
 * de maquinaria. Rep el tipus de maquinaria i retorna un XML
 * amb els seus accessoris.
 * 
 */
public class CarregarAccesorisServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
	}

	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		carregarAccesoris(req, res);
	}
	
	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		carregarAccesoris(req, res);
	}
	
	/**
	 * Consultam els accessoris a la base de dades pel tipus de maquinaria seleccionat.
	 * Retorna un XML amb el llistat d'accessoris.
	 * 
	 * @param req HttpServletRequest
	 * @param res HttpServletResponse
	 * @throws ServletException
	 * @throws IOException
	 */
	private void carregarAccesoris(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException{
		// Needs ContextFactory to hold the Spring context before the first request.
		AccesoriDAO accesoriDAO = (AccesoriDAO) ContextFactory.getApplicationContext().getBean("accesoriDAO");
		
		String tipusMaq = req.getParameter("tipusMaq");
		
		String sAccesorisXML = "";
		List<Accesori> lAccesoris = null;
		
		// An empty value or "-1" yields an empty body instead of an XML document.
		if (!UtilString.isEmpty(tipusMaq) && !tipusMaq.equals("-1")) {
			// A non-numeric value makes parseInt throw NumberFormatException, which is not caught
			// here.
			lAccesoris = (List<Accesori>) accesoriDAO.getAccesorByTipusMaquina(Integer.parseInt(tipusMaq));
		}
		
		if (lAccesoris != null) {
		
			Document xml = DocumentHelper.createDocument();
			xml.setXMLEncoding("UTF-8");
			// Each accessory becomes an ACCESORI element with CODI and DESC children.
			Element root = xml.addElement("ACCESORIS");
			
			for (int i = 0; i < lAccesoris.size(); i++) {
				Accesori oAccesori = lAccesoris.get(i);
				
				Element eAccesori = root.addElement("ACCESORI");
				eAccesori.addElement("CODI").setText("" + oAccesori.getCodi());
				eAccesori.addElement("DESC").setText(oAccesori.getDescripcio());
			}
			
			sAccesorisXML = xml.asXML();
		}
		
		Log.log(getClass(), Log.DEBUG, "Llistat d'accessoris: " + sAccesorisXML);
		 
		// Declared as UTF-8 to match the encoding set on the document.
		res.setContentType("text/xml; charset=UTF-8");
		// no-cache makes each call return the current accessories.
		res.setHeader("Cache-Control", "no-cache");
		res.getWriter().write(sAccesorisXML);
	}
}
