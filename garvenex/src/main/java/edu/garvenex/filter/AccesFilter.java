/*
 * Checks every filtered request for a logged-in user. It passes "/inici.jsp" and "/login.do"
 * straight through, and for any other path it requires the "userLoginat" session attribute.
 * Requests without it are forwarded to the error page with the "error.acces" key.
 */
package edu.garvenex.filter;

import edu.garvenex.util.Log;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Filtre per validar l'accés a la aplicacio.
 * 
 */
public class AccesFilter implements Filter {
	
	@Override
	public void destroy() {
	}
	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		
		Log.log(getClass(), Log.DEBUG, "Validació d'accés a la aplicació");
		
		HttpServletRequest req = (HttpServletRequest) request; 
		String servletPath = req.getServletPath();
		
		// These two paths must stay open, or no one could reach the login page.
		if (servletPath.equals("/inici.jsp") || servletPath.equals("/login.do")) {
			chain.doFilter(request, response);
		} else {
			// getSession() creates a session when none exists, so a new visitor gets null here and
			// is refused.
			if (req.getSession().getAttribute("userLoginat") == null) {
				req.setAttribute("errors", "error.acces");
				req.getRequestDispatcher("excavacions/error.jsp").forward(request, response);
			} else {
				chain.doFilter(request, response);
			}
		}	
	}
	
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

}
