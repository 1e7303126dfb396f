/*
 * A Struts 1 form bean for a record tied to a tipusMaquina and an accesori. Struts calls reset to
 * clear the submitted fields before populating, then validate, whose checks depend on the action
 * request parameter. An empty action requires the machine type, accesori and descripcio, and
 * "eliminar" requires only codiSel. The two Collection fields are set from outside and are never
 * read by validate.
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
public class FeinaForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String codi;
    private String descripcio;
    private String tipusMaquina;
    private Collection tipusMaquines;
    private String accesori;
    /**
     * Unlike tipusMaquines, this collection is set to null by reset.
     */
    private Collection accesTipusMaq;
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
    public String getAccesori() {
        return accesori;
    }
    public void setAccesori(String accesori) {
        this.accesori = accesori;
    }
    public Collection getAccesTipusMaq() {
        return accesTipusMaq;
    }
    public void setAccesTipusMaq(Collection accesTipusMaq) {
        this.accesTipusMaq = accesTipusMaq;
    }
    public String getCodiSel() {
        return codiSel;
    }
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }

    /**
     * Clears the submitted strings and accesTipusMaq; tipusMaquines keeps whatever was set on it.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        codi = null;
        descripcio = null;
        tipusMaquina = null;
        accesori = null;
        accesTipusMaq = null;
        codiSel = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Log.log(this.getClass(), Log.INFO, "Validació del formulari de feines");
        
        ActionErrors errors = new ActionErrors();
        // Null or empty selects the save checks and "eliminar" selects the delete check; any other
        // value returns no errors.
        String action = request.getParameter("action");
        
        if (UtilString.isEmpty(action)) {
            // "-1" counts as no choice, so "-1" or an empty value reports error.isEmpty, while "3"
            // passes.
            if(UtilString.isEmpty(tipusMaquina) || tipusMaquina.equals("-1")){
                errors.add("tipusMaquina",new ActionMessage("error.isEmpty"));
            }
            // accesori is checked only for emptiness, so any non-empty value, including "-1",
            // passes.
            if(UtilString.isEmpty(accesori)){
                errors.add("accesori",new ActionMessage("error.isEmpty"));
            }
            if(UtilString.isEmpty(descripcio)){
                errors.add("descripcio",new ActionMessage("error.isEmpty"));
            }
        } else if (action.equals("eliminar")) {
            if (UtilString.isEmpty(codiSel)) {
                // Filed under "carrega" rather than codiSel.
                errors.add("carrega", new ActionMessage("error.unSelected"));
            }
        }
            
        return errors;
    }

}
