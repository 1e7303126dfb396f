/*
 * A Struts 1 form bean with a codi, a descripcio and an isActiu flag. reset clears the strings
 * before Struts populates the form, and validate then checks according to the action request
 * parameter. An empty action requires only descripcio, "eliminar" requires codiSel, and any other
 * value passes.
 */
package edu.garvenex.form;

import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.springframework.context.annotation.Scope;

@Scope("request") 
public class TipusMaquinariaForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String codi;
    private String descripcio;
    /**
     * Starts as 'S', and reset does not change it.
     */
    private char isActiu = 'S';
    private String codiSel;
    
    public String getCodi() {
        return codi;
    }
    public void setCodi(String codi) {
        this.codi = codi;
    }
    public String getDescripcio() {
        return descripcio;
    }
    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }
    public char getIsActiu() {
        return isActiu;
    }
    public void setIsActiu(char isActiu) {
        this.isActiu = isActiu;
    }
    public String getCodiSel() {
        return codiSel;
    }
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }
    
    /**
     * Clears only the three strings; isActiu keeps its current value.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        codi = null;
        descripcio = null;
        codiSel = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Log.log(this.getClass(), Log.INFO, "Validació del formulari de tipus de maquinaria");
        
        ActionErrors errors = new ActionErrors();
        String action = request.getParameter("action");
        
        // descripcio is the only field tested on save; codi and isActiu are accepted as sent.
        if (UtilString.isEmpty(action)) {
            if(UtilString.isEmpty(descripcio)){
                errors.add("descripcio",new ActionMessage("error.isEmpty"));
            }
        } else if (action.equals("eliminar")) {
            if (UtilString.isEmpty(codiSel)) {
                // Filed under "carrega" rather than codiSel, which the page must show to display
                // the message.
                errors.add("carrega", new ActionMessage("error.unSelected"));
            }
        }
            
        return errors;
    }

}
