/*
 * A Struts 1 form bean that carries one record's fields between the request and the action. Struts
 * calls reset before copying request parameters in, and calls validate afterwards when the mapping
 * validates. The action request parameter picks the checks: an empty value checks the editable
 * fields, and "eliminar" only checks that codiSel was chosen. Any returned error sends the request
 * back to the input page instead of reaching the action.
 */
package edu.garvenex.form;

import edu.garvenex.util.Log;
import edu.garvenex.util.UtilString;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.springframework.context.annotation.Scope;

@Scope("request") 
public class AccesoriForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String codi;
    private String descripcio;
    /**
     * Starts as 'S', and reset does not touch it, so it keeps this value unless setIsActiu changes
     * it.
     */
    private char isActiu = 'S';
    private float preu;
    private String tipusMaquina;
    private Collection tipusMaquines;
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
    public float getPreu() {
        return preu;
    }
    public void setPreu(float preu) {
        this.preu = preu;
    }
    public String getCodiSel() {
        return codiSel;
    }
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }
    public String getTipusMaquina() {
        return tipusMaquina;
    }
    public void setTipusMaquina(String tipusMaquina) {
        this.tipusMaquina = tipusMaquina;
    }
    public Collection getTipusMaquines() {
        return tipusMaquines;
    }
    public void setTipusMaquines(Collection tipusMaquines) {
        this.tipusMaquines = tipusMaquines;
    }
    
    /**
     * Clears the submitted fields to null or zero so that a field absent from the request does not
     * carry an old value; isActiu and tipusMaquines are kept.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        codi = null;
        descripcio = null;
        preu = 0;
        tipusMaquina = null;
        codiSel = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Log.log(this.getClass(), Log.INFO, "Validació del formulari d'accessoris");
        
        ActionErrors errors = new ActionErrors();
        // Null or empty means the edited record is being saved and "eliminar" means a delete; any
        // other value skips every check and returns an empty ActionErrors.
        String action = request.getParameter("action");
        
        if (UtilString.isEmpty(action)) {
            if(UtilString.isEmpty(descripcio)){
                errors.add("descripcio",new ActionMessage("error.isEmpty"));
            }
            if(UtilString.isEmpty(tipusMaquina)){
                errors.add("tipusMaquina",new ActionMessage("error.isEmpty"));
            }
            // Uses the same error.isEmpty key as the text fields, so a preu of 0 (the value after
            // reset) or -5 is reported as empty, while 0.01 passes.
            if(preu <= 0){
                errors.add("preu",new ActionMessage("error.isEmpty"));
            }
        } else if (action.equals("eliminar")) {
            if (UtilString.isEmpty(codiSel)) {
                // Filed under the "carrega" property rather than codiSel, so the page must show
                // that key to display the message.
                errors.add("carrega", new ActionMessage("error.unSelected"));
            }
        }
            
        return errors;
    }

}
