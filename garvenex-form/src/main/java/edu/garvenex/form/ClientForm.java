/*
 * A Struts 1 form bean for a client record that can either point at an existing persona or carry a
 * numero. reset clears the submitted fields before Struts populates them, and validate then checks
 * them according to the action request parameter. An empty action checks the editable fields,
 * "eliminar" only requires codiSel, and any other action passes with no errors. Each field gets at
 * most one message, because format checks run only after the emptiness check has passed.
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
public class ClientForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String persona;
    /**
     * reset does not clear this collection, and validate never reads it.
     */
    private Collection persones;
    private String numDocument;
    private String nom;
    private String numero;
    private String numCC;
    private float descompte;
    /**
     * Holds the char zero value until the first reset, which sets it to 'N'; validate never checks
     * it.
     */
    private char isPercent;
    private String telefon3;
    private String dataAltaCli;
    private String dataBaixaCli;
    private String codiSel;
    
    public String getPersona() {
        return persona;
    }
    public void setPersona(String persona) {
        this.persona = persona;
    }
    public Collection getPersones() {
        return persones;
    }
    public void setPersones(Collection persones) {
        this.persones = persones;
    }
    public String getNumDocument() {
        return numDocument;
    }
    public void setNumDocument(String numDocument) {
        this.numDocument = numDocument;
    }
    public String getNom() {
        return nom;
    }
    public void setNom(String nom) {
        this.nom = nom;
    }
    public String getNumero() {
        return numero;
    }
    public void setNumero(String numero) {
        this.numero = numero;
    }
    public String getNumCC() {
        return numCC;
    }
    public void setNumCC(String numCC) {
        this.numCC = numCC;
    }
    public float getDescompte() {
        return descompte;
    }
    public void setDescompte(float descompte) {
        this.descompte = descompte;
    }
    public char getIsPercent() {
        return isPercent;
    }
    public void setIsPercent(char isPercent) {
        this.isPercent = isPercent;
    }
    public String getTelefon3() {
        return telefon3;
    }
    public void setTelefon3(String telefon3) {
        this.telefon3 = telefon3;
    }
    public String getDataAltaCli() {
        return dataAltaCli;
    }
    public void setDataAltaCli(String dataAltaCli) {
        this.dataAltaCli = dataAltaCli;
    }
    public String getDataBaixaCli() {
        return dataBaixaCli;
    }
    public void setDataBaixaCli(String dataBaixaCli) {
        this.dataBaixaCli = dataBaixaCli;
    }
    public String getCodiSel() {
        return codiSel;
    }
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }
    
    /**
     * Returns descompte to 0.0f and isPercent to 'N', and sets the remaining submitted strings to
     * null.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        persona = null;
        numDocument = null;
        nom = null;
        numero = null;
        numCC = null;
        descompte = 0.0f;
        isPercent = 'N';
        telefon3 = null;
        dataAltaCli = null;
        dataBaixaCli = null;
        codiSel = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Log.log(this.getClass(), Log.INFO, "Validació del formulari de clients");
        
        ActionErrors errors = new ActionErrors();
        // Null or empty selects the save checks and "eliminar" selects the delete check; any other
        // value yields no errors.
        String action = request.getParameter("action");
        
        if (UtilString.isEmpty(action)) {
            // A persona is required only when numero is empty, and "-1" counts the same as no
            // persona. For example, numero empty with persona "-1" gives an error, while numero
            // "12" with persona "-1" passes. The short-circuit keeps equals from running when
            // persona is empty.
            if(UtilString.isEmpty(numero) && (UtilString.isEmpty(persona) || persona.equals("-1"))){
                errors.add("persona",new ActionMessage("error.isEmpty"));
            }
            // An empty numCC reports error.isEmpty, and only a non-empty numCC is passed to
            // isCompteBancari, which reports error.format if it fails.
            if (UtilString.isEmpty(numCC)) {
                errors.add("numCC",new ActionMessage("error.isEmpty"));
            }else if (!UtilString.isCompteBancari(numCC)){
                errors.add("numCC",new ActionMessage("error.format"));
            }
            // telefon3 is optional: a blank value is accepted, and anything else must pass
            // isNumber.
            if (!UtilString.isEmpty(telefon3) && !UtilString.isNumber(telefon3)){
                errors.add("telefon3",new ActionMessage("error.format"));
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
