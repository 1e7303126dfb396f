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

/**
 * <p>
 * ActionForm representant el formulari que conté les dades d'un <b>treballador</b>
 * </p>
 *
 */
@Scope("request")
public class TreballadorForm extends ActionForm {


    private static final long serialVersionUID = 1L;
    private String persona;
    /**
     * Option list for the person selector; Struts fills persona from the request, but this list
     * has to be set by the caller and is not reset between requests.
     */
    private Collection persones;
    private String numDocument;
    private String nom;
    private String numero;
    private String numSS;
    private String numCC;
    /**
     * Defaults to 'U', the same value reset restores.
     */
    private char permis = 'U';
    private Collection permisos;
    private String login;
    private String password;
    private String dataAltaCon;
    private String dataBaixaCon;
    private String codiSel;


    /**
     * <p>
     * Retorna la descripció (i id) de la persona escollida pel selector.
     * </p>
     * 
     * @return persona
     */
    public String getPersona() {
        return persona;
    }

    /**
     * <p>
     * Valor la descripció (i id) de la persona
     * </p>
     * 
     * @param persona
     */
    public void setPersona(String persona) {
        this.persona = persona;
    }

    /**
     * <p>
     * Retorna la llista de persones de tipus treballador.
     * </p>
     * 
     * @return persones
     */
    public Collection getPersones() {
        return persones;
    }

    /**
     * <p>
     * Valora la llista de persones de tipus treballador.
     * </p>
     * 
     * @param persones
     */
    public void setPersones(Collection persones) {
        this.persones = persones;
    }

    /**
     * <p>
     * Retorna el número de document identificatiu (s'utilitzarà independentment de si existeix persona
     * en la base de dades amb un altre tipus de document).
     * </p>
     * 
     * @return numDocument
     */
    public String getNumDocument() {
        return numDocument;
    }

    /**
     * <p>
     * Valora el número de document identificatiu (s'utilitzarà independentment de si existeix persona
     * en la base de dades amb un altre tipus de document).
     * </p>
     * 
     * @param numDocument
     */
    public void setNumDocument(String numDocument) {
        this.numDocument = numDocument;
    }

    /**
     * <p>
     * Retorna el nom del treballador (nom + cognoms).
     * </p>
     * 
     * @return nom
     */
    public String getNom() {
        return nom;
    }

    /**
     * <p>
     * Valora el nom del treballador (nom + cognoms).
     * </p>
     * 
     * @param nom
     */
    public void setNom(String nom) {
        this.nom = nom;
    }
    
    /**
     * <p>
     * Retorna el número del treballador.
     * </p>
     * 
     * @return numero
     */
    public String getNumero() {
        return numero;
    }

    /**
     * <p>
     * Valora el número del treballador.
     * </p>
     * 
     * @param numero
     */
    public void setNumero(String numero) {
        this.numero = numero;
    }
    
    /**
     * <p>
     * Retorna el número de la seguretat social
     * </p>
     * 
     * @return numSS
     */
    public String getNumSS() {
        return numSS;
    }

    /**
     * <p>
     * Valora el número de la seguretat social
     * </p>
     * 
     * @param numSS
     */
    public void setNumSS(String numSS) {
        this.numSS = numSS;
    }
    
    /**
     * <p>
     * Retorna el número del compte corrent
     * </p>
     * 
     * @return numCC
     */
    public String getNumCC() {
        return numCC;
    }

    /**
     * <p>
     * Valora el número del compte corrent
     * </p>
     * 
     * @param numCC
     */
    public void setNumCC(String numCC) {
        this.numCC = numCC;
    }

    /**
     * <p>
     * Retorna el codi del permís amb el qual es dona d'alta l'usuari.
     * </p>
     * 
     * @return permis
     */
    public char getPermis() {
        return permis;
    }

    /**
     * <p>
     * Valora el codi del permís amb el qual es dona d'alta l'usuari.
     * </p>
     * 
     * @param permis
     */
    public void setPermis(char permis) {
        this.permis = permis;
    }

    /**
     * <p>
     * Retorna la llista de permisos pels usuaris.
     * </p>
     * 
     * @return permisos
     */
    public Collection getPermisos() {
        return permisos;
    }

    /**
     * <p>
     * Valora la llista de permisos pels usuaris.
     * </p>
     * 
     * @param permisos
     */
    public void setPermisos(Collection permisos) {
        this.permisos = permisos;
    }

    /**
     * <p>
     * Retorna el login de l'usuari que es donarà d'alta.
     * </p>
     * 
     * @return login
     */
    public String getLogin() {
        return login;
    }

    /**
     * <p>
     * Valora el login de l'usuari que es donarà d'alta.
     * </p>
     * 
     * @param login
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * <p>
     * Retorna la contrasenya de l'usuari que es donarà d'alta.
     * </p>
     * 
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * <p>
     * Valora la contrasenya de l'usuari que es donarà d'alta.
     * </p>
     * 
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * <p>
     * Retorna la data d'alta en l'empresa escollida.
     * </p>
     * 
     * @return dataAltaCon
     */
    public String getDataAltaCon() {
        return dataAltaCon;
    }

    /**
     * <p>
     * Valora la data d'alta en l'empresa escollida.
     * </p>
     * 
     * @param dataAltaCon
     */
    public void setDataAltaCon(String dataAltaCon) {
        this.dataAltaCon = dataAltaCon;
    }

    /**
     * <p>
     * Retorna la data de baixa en l'empresa escollida.
     * </p>
     * 
     * @return dataBaixaCon
     */
    public String getDataBaixaCon() {
        return dataBaixaCon;
    }

    /**
     * <p>
     * Valora la data de baixa en l'empresa escollida.
     * </p>
     *  
     * @param dataBaixaCon
     */
    public void setDataBaixaCon(String dataBaixaCon) {
        this.dataBaixaCon = dataBaixaCon;
    }

    /**
     * <p>
     * Retorna el codi de l'empresa seleccionada.
     * </p>
     * 
     * @return codiSel
     */
    public String getCodiSel() {
        return codiSel;
    }

    /**
     * <p>
     * Valora el codi de l'empresa seleccionada.
     * </p>
     * 
     * @param codiSel
     */
    public void setCodiSel(String codiSel) {
        this.codiSel = codiSel;
    }

    /**
     * <p>
     * Inicialitza les variables.
     * </p>
     * 
     * @param mapping action mapping que ha pintat el formulari
     * @param request request
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Struts calls reset before filling the form from the request, so any field absent from
        // the submitted request stays null rather than keeping an earlier value. The lists
        // persones and permisos are not cleared here and keep whatever was set on them.
        persona = null;
        numDocument = null;
        nom = null;
        numero = null;
        numSS = null;
        numCC = null;
        // The permission code goes back to 'U' instead of a null-like value because a char cannot
        // be null; this matches the field's initial value, so a request that omits it always ends
        // up as 'U'.
        permis = 'U'; // 'U': usuari
        login = null;
        password = null;
        dataAltaCon = null;
        dataBaixaCon = null;
        codiSel = null;        
    }

    /**
    * <p>Valida el formulari.</p>
    * 
    * @param mapping el seu action mapping
    * @param request request
    * @return array d'errors
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

       Log.log(this.getClass(), Log.INFO, "Validació del formulari de treballadors");
       // An empty ActionErrors returned from here lets Struts go on to the action; any entry added
       // below sends the request back to the input page.
       ActionErrors errors = new ActionErrors();

       // Obtenim l'acció que s'ha de fer i en funció d'això validem
       String action = request.getParameter("action");
       // A missing or empty "action" parameter means the full worker form was submitted, so every
       // field is checked; "eliminar" checks only the selected company code, and any other action
       // value adds no errors at all.
       if (UtilString.isEmpty(action)) {
       	   
           // Comprovem que la persona no sigui buida, només key persona
    	   if (UtilString.isEmpty(numero) && (UtilString.isEmpty(persona) || persona.equals("-1")) ) {
    		   errors.add("persona", new ActionMessage("error.isEmpty"));
           }
          
           // Comprovem que el número de SS no sigui buit i tingui el format correcte 
           if (UtilString.isEmpty(numSS)) {
               // The format check runs only when the value is non-empty, so a blank field yields a
               // single "error.isEmpty" and never a second "error.format" on the same key.
               errors.add("numSS", new ActionMessage("error.isEmpty"));
           } else if (!UtilString.isNumSS(numSS)) {
               errors.add("numSS", new ActionMessage("error.format"));
           }

           // Comprovem que el número de compte corrent no sigui buit i tingui el format correcte        
           if (UtilString.isEmpty(numCC)) {
               // Same rule as the social security number: empty gives "error.isEmpty", otherwise
               // the account number must pass isCompteBancari or "error.format" is added.
               errors.add("numCC", new ActionMessage("error.isEmpty"));
           } else if (!UtilString.isCompteBancari(numCC)) {
               errors.add("numCC", new ActionMessage("error.format"));
           }
           
           // Comprovem que el login no sigui buit
           if (UtilString.isEmpty(login)) {
               errors.add("login", new ActionMessage("error.isEmpty"));
           }
           
           // Comprovem que la contrasenya no sigui buida
           if (UtilString.isEmpty(password)) {
               errors.add("password", new ActionMessage("error.isEmpty"));
           }
           
       } else if (action.equals("eliminar")) {
           // Comprovem que el codi de l'empresa no sigui buit
           if (UtilString.isEmpty(codiSel)) {
               // The error is keyed as "carrega", not "codiSel", so a page showing errors by
               // property must look under that key for this message.
               errors.add("carrega", new ActionMessage("error.unSelected"));
           }
       }
       // Errors from every failing check are collected together, so one submission can report
       // several fields at once instead of stopping at the first.
       return errors;
   }
}
