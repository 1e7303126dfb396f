/*
 * A Struts 1 form bean for a record described by marca, model, descripcio, matricula and
 * tipusMaquina, with two date strings. reset clears the submitted fields before Struts populates
 * them. validate then reads the action request parameter: an empty action checks the editable
 * fields, and "eliminar" only requires codiSel. Any error returned sends the request back to the
 * input page.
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
public class MaquinariaForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String codi;
    private String marca;
    private String model;
    private String descripcio;
    /**
     * Kept as plain strings; neither date is parsed or checked by validate.
     */
    private String dataAlta;
    private String dataBaixa;
    private String matricula;
    private String tipusMaquina;
    /**
     * Left out of reset, so it keeps its value until setTipusMaquines replaces it.
     */
    private Collection tipusMaquines;
    private String codiSel;
    
    public String getCodi() {
        return codi;
    }
    public void setCodi(String codi) {
        this.codi = codi;
    }
    public String getMarca() {
        return marca;
    }
    public void setMarca(String marca) {
        this.marca = marca;
    }
    public String getModel() {
        return model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getDescripcio() {
        return descripcio;
    }
    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }
    public String getDataAlta() {
        return dataAlta;
    }
    public void setDataAlta(String dataAlta) {
        this.dataAlta = dataAlta;
    }
    public String getDataBaixa() {
        return dataBaixa;
    }
    public void setDataBaixa(String dataBaixa) {
        this.dataBaixa = dataBaixa;
    }
    public String getMatricula() {
        return matricula;
    }
    public void setMatricula(String matricula) {
        this.matricula = matricula;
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
    public String getCodiSel() {
        return codiSel;
    }
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }
    
    /**
     * Sets every submitted string to null so that a parameter missing from the request does not
     * keep a previous value.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        codi = null;
        marca = null;
        model = null;
        descripcio = null;
        dataAlta = null;
        dataBaixa = null;
        matricula = null;
        tipusMaquina = null;
        codiSel = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Log.log(this.getClass(), Log.INFO, "Validació del formulari de maquinaria");
        
        ActionErrors errors = new ActionErrors();
        // Null or empty selects the save checks and "eliminar" selects the delete check; any other
        // value returns an empty ActionErrors.
        String action = request.getParameter("action");
        
        if (UtilString.isEmpty(action)) {
            // These three fields are only tested for emptiness, and each adds its own isEmpty
            // message, so a form with all three blank returns three errors.
            if(UtilString.isEmpty(marca)){
                errors.add("marca",new ActionMessage("error.isEmpty"));
            }
            if(UtilString.isEmpty(model)){
                errors.add("model",new ActionMessage("error.isEmpty"));
            }
            if(UtilString.isEmpty(descripcio)){
                errors.add("descripcio",new ActionMessage("error.isEmpty"));
            }
            // An empty matricula reports isEmpty, and only a non-empty one goes to isMatricula, so
            // this field never gets both messages.
            if(UtilString.isEmpty(matricula)){
                errors.add("matricula",new ActionMessage("error.isEmpty"));
            } else if(!UtilString.isMatricula(matricula)){
                errors.add("matricula",new ActionMessage("error.format"));
            }
            // Only emptiness is tested; the value itself is not compared with anything.
            if(UtilString.isEmpty(tipusMaquina)){
                errors.add("tipusMaquina",new ActionMessage("error.isEmpty"));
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
