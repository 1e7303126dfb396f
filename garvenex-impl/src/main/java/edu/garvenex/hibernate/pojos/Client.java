/*
 * Holds a customer's billing data and links it to the Persona that carries the name, document and
 * address. The discount is a float with a separate S/N flag beside it. A client's departure is
 * recorded by a date rather than by removing the row.
 */
package edu.garvenex.hibernate.pojos;

import java.util.Date;

/**
 * Client: una persona amb les dades de facturacio
 */
public class Client {

	private Long numero;
	private Persona persona;
	/**
	 * The account number is kept as text, so leading zeros are not lost.
	 */
	private String compteCorrent;
	private float descompte;
	/**
	 * A single character; the client form posts S or N.
	 */
	private char isPercent;
	private String telefon3;
	private Date dataAltaClient;
	/**
	 * Deleting a client from its screen fills this date and leaves the row in place.
	 */
	private Date dataBaixaClient;

	public Long getNumero() {
		return numero;
	}

	public void setNumero(Long numero) {
		this.numero = numero;
	}

	public Persona getPersona() {
		return persona;
	}

	public void setPersona(Persona persona) {
		this.persona = persona;
	}

	public String getCompteCorrent() {
		return compteCorrent;
	}

	public void setCompteCorrent(String compteCorrent) {
		this.compteCorrent = compteCorrent;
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

	public Date getDataAltaClient() {
		return dataAltaClient;
	}

	public void setDataAltaClient(Date dataAltaClient) {
		this.dataAltaClient = dataAltaClient;
	}

	public Date getDataBaixaClient() {
		return dataBaixaClient;
	}

	public void setDataBaixaClient(Date dataBaixaClient) {
		this.dataBaixaClient = dataBaixaClient;
	}
}
