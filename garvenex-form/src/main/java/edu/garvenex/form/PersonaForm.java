/*
 * A Struts 1 form bean for a persona record: identity document, name, surnames, address, phones,
 * email and a date. reset clears every field, including the poblacions collection, before Struts
 * populates the form. validate then uses the action request parameter to choose between the full
 * field checks and the "eliminar" check on codiSel. The document check decides whether surnames
 * are required: a document accepted as NIF or NIE leads to the surname checks, and one accepted
 * only as CIF skips them. The remaining address and contact checks run whatever the document type.
 */
package edu.garvenex.form;

import edu.garvenex.util.Log;
import edu.garvenex.util.UtilDocument;
import edu.garvenex.util.UtilString;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.springframework.context.annotation.Scope;

@Scope("request") 
public class PersonaForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String codi;
    private String numDocument;
    private String nom;
    private String cognom1;
    private String cognom2;
    private String direccio;
    private String codiPostal;
    private String poblacio;
    private Collection poblacions;
    private String telefon1;
    private String telefon2;
    private String email;
    private String dataAlta;
    private String codiSel;
    
    public String getCodi() {
        return codi;
    }
    public void setCodi(String codi) {
        this.codi = codi;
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
    public String getCognom1() {
        return cognom1;
    }
    public void setCognom1(String cognom1) {
        this.cognom1 = cognom1;
    }
    public String getCognom2() {
        return cognom2;
    }
    public void setCognom2(String cognom2) {
        this.cognom2 = cognom2;
    }
    public String getDireccio() {
        return direccio;
    }
    public void setDireccio(String direccio) {
        this.direccio = direccio;
    }
    public String getCodiPostal() {
        return codiPostal;
    }
    public void setCodiPostal(String codiPostal) {
        this.codiPostal = codiPostal;
    }
    public String getPoblacio() {
        return poblacio;
    }
    public void setPoblacio(String poblacio) {
        this.poblacio = poblacio;
    }
    public Collection getPoblacions() {
        return poblacions;
    }
    public void setPoblacions(Collection poblacions) {
        this.poblacions = poblacions;
    }
    public String getTelefon1() {
        return telefon1;
    }
    public void setTelefon1(String telefon1) {
        this.telefon1 = telefon1;
    }
    public String getTelefon2() {
        return telefon2;
    }
    public void setTelefon2(String telefon2) {
        this.telefon2 = telefon2;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getDataAlta() {
        return dataAlta;
    }
    public void setDataAlta(String dataAlta) {
        this.dataAlta = dataAlta;
    }
    public String getCodiSel() {
        return codiSel;
    }
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }
    
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        codi = null;
        numDocument = null;
        nom = null;
        cognom1 = null;
        cognom2 = null;
        direccio = null;
        codiPostal = null;
        poblacio = null;
        // Unlike the other forms' collections, this one is cleared here, so it has to be set again
        // after each reset.
        poblacions = null;
        telefon1 = null;
        telefon2 = null;
        email = null;
        dataAlta = null;
        codiSel = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        Log.log(this.getClass(), Log.INFO, "Validació del formulari de persones");
        
        ActionErrors errors = new ActionErrors();
        // Null or empty selects the field checks and "eliminar" selects the delete check; any
        // other value returns no errors.
        String action = request.getParameter("action");
        
        if (UtilString.isEmpty(action)) {
            // The branches fall into three cases: an empty document gives isEmpty, a document that
            // passes isNIF or isNIE goes to the surname checks, and any other document goes to the
            // CIF test.
            if(UtilString.isEmpty(numDocument)){
                errors.add("numDocument",new ActionMessage("error.isEmpty"));
            } else if(!UtilDocument.isNIF(numDocument) && !UtilDocument.isNIE(numDocument)){
                // A document that fails NIF and NIE but passes CIF adds no error and skips the
                // surnames; one that fails all three adds error.format.
                if(!UtilDocument.isCIF(numDocument)){
                    errors.add("numDocument",new ActionMessage("error.format"));
                }
            } else { //La persona és física
                // cognom1 is required and must pass isWord, with emptiness tested first so that
                // only one of the two messages is added.
                if(UtilString.isEmpty(cognom1)){
                    errors.add("cognom",new ActionMessage("error.isEmpty"));
                } else if(!UtilString.isWord(cognom1)){
                    errors.add("cognom",new ActionMessage("error.format"));
                }
                // cognom2 is optional, but a value must pass isWord. Both surnames report under
                // the same "cognom" key, so one bad value in each adds two messages to that key.
                if(!UtilString.isEmpty(cognom2) && !UtilString.isWord(cognom2)){
                    errors.add("cognom",new ActionMessage("error.format"));
                }
            }
            // nom and direccio are required for both kinds of document and are only tested for
            // emptiness.
            if(UtilString.isEmpty(nom)){
                errors.add("nom",new ActionMessage("error.isEmpty"));
            }
            if(UtilString.isEmpty(direccio)){
                errors.add("direccio",new ActionMessage("error.isEmpty"));
            }
            // Required, and must also pass isNumber; the format test runs only on a non-empty
            // value.
            if(UtilString.isEmpty(codiPostal)){
                errors.add("codiPostal",new ActionMessage("error.isEmpty"));
            } else if(!UtilString.isNumber(codiPostal)){
                errors.add("codiPostal",new ActionMessage("error.format"));
            }
            if(UtilString.isEmpty(poblacio)){
                errors.add("poblacio",new ActionMessage("error.isEmpty"));
            }
            // telefon1 is required and numeric, while telefon2 below is only checked when it has a
            // value.
            if(UtilString.isEmpty(telefon1)){
                errors.add("telefon1",new ActionMessage("error.isEmpty"));
            } else if(!UtilString.isNumber(telefon1)){
                errors.add("telefon1",new ActionMessage("error.format"));
            }
            if(!UtilString.isEmpty(telefon2) && !UtilString.isNumber(telefon2)){
                errors.add("telefon2",new ActionMessage("error.format"));
            }
            // email is optional: a blank value passes, and a value must satisfy isEmail.
            if(!UtilString.isEmpty(email) && !UtilString.isEmail(email)){
                errors.add("email",new ActionMessage("error.format"));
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
