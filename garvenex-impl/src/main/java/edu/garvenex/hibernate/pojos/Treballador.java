/*
 * Holds an employee: the Persona behind it, social security and account numbers, login, password,
 * Permis and contract dates. The login page checks the login and password, and once
 * dataBaixaContracte is filled that worker can no longer log in.
 */
package edu.garvenex.hibernate.pojos;

import java.util.Date;

/**
 * Treballador: una persona amb contracte i accés a l'aplicacio
 */
public class Treballador {

	/**
	 * A primitive long, so an unset number reads as 0 rather than null, unlike the Long in Client.
	 */
	private long numero;
	private Persona persona;
	private String seguretatSocial;
	private String compteCorrent;
	private String login;
	/**
	 * Holds the stored form of the password, not the typed text. After saving nova the column
	 * differs from it, and posting that stored value back keeps the same login working.
	 */
	private String password;
	private Permis permis;
	private Date dataAltaContracte;
	private Date dataBaixaContracte;

	public long getNumero() {
		return numero;
	}

	public void setNumero(long numero) {
		this.numero = numero;
	}

	public Persona getPersona() {
		return persona;
	}

	public void setPersona(Persona persona) {
		this.persona = persona;
	}

	public String getSeguretatSocial() {
		return seguretatSocial;
	}

	public void setSeguretatSocial(String seguretatSocial) {
		this.seguretatSocial = seguretatSocial;
	}

	public String getCompteCorrent() {
		return compteCorrent;
	}

	public void setCompteCorrent(String compteCorrent) {
		this.compteCorrent = compteCorrent;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Permis getPermis() {
		return permis;
	}

	public void setPermis(Permis permis) {
		this.permis = permis;
	}

	public Date getDataAltaContracte() {
		return dataAltaContracte;
	}

	public void setDataAltaContracte(Date dataAltaContracte) {
		this.dataAltaContracte = dataAltaContracte;
	}

	public Date getDataBaixaContracte() {
		return dataBaixaContracte;
	}

	public void setDataBaixaContracte(Date dataBaixaContracte) {
		this.dataBaixaContracte = dataBaixaContracte;
	}
}
