/*
 * Carries the two login fields posted to /login.do, user and password. Struts fills them by
 * matching request parameter names to these setter names, so renaming a property breaks that
 * binding.
 */
package edu.garvenex.form;

import org.apache.struts.action.ActionForm;
import org.springframework.context.annotation.Scope;

/**
 * Struts form bean for the login: user and password.
 */
@Scope("request") 
public class LoginForm extends ActionForm {

    private static final long serialVersionUID = 1L;
    
    private String user;
    private String password;
    
    public String getUser() {
        return user;
    }
    public void setUser(String user) {
        this.user = user;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
}
