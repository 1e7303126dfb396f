/*
 * Holds the identity and contact data of a natural or legal person. Client and Treballador each
 * point to a Persona instead of copying these fields. The Poblacio link supplies the town, its
 * postal code and its province.
 */
package edu.garvenex.hibernate.pojos;

import java.util.Date;

/**
 * Persona fisica o juridica
 */
public class Persona {

	private Long codi;
	/**
	 * The identity document is kept as text in upper case by the screens, so a posted x0000001r is
	 * listed as X0000001R. Values must be unique, because posting the same document twice is
	 * refused.
	 */
	private String numDocument;
	private String nom;
	private String cognom1;
	/**
	 * The second surname and the email may be empty; the person screen saves records with both
	 * left blank.
	 */
	private String cognom2;
	private String direccio;
	private Poblacio poblacio;
	private String telefon;
	private String telefon2;
	private String email;
	private Date dataAlta;

	public Long getCodi() {
		return codi;
	}

	public void setCodi(Long codi) {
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

	public Poblacio getPoblacio() {
		return poblacio;
	}

	public void setPoblacio(Poblacio poblacio) {
		this.poblacio = poblacio;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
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

	public Date getDataAlta() {
		return dataAlta;
	}

	public void setDataAlta(Date dataAlta) {
		this.dataAlta = dataAlta;
	}
}
