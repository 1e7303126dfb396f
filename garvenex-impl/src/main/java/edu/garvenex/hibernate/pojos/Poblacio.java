/*
 * Holds a town with its postal code and its Provincia. The postal code is a String, so a value
 * like 08880 keeps its leading zero. The province is what the town lookup servlet prints next to
 * the town name.
 */
package edu.garvenex.hibernate.pojos;

/**
 * Poblacio amb el seu codi postal
 */
public class Poblacio {

	private Long codi;
	private String nom;
	private String codiPostal;
	private Provincia provincia;

	public Long getCodi() {
		return codi;
	}

	public void setCodi(Long codi) {
		this.codi = codi;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getCodiPostal() {
		return codiPostal;
	}

	public void setCodiPostal(String codiPostal) {
		this.codiPostal = codiPostal;
	}

	public Provincia getProvincia() {
		return provincia;
	}

	public void setProvincia(Provincia provincia) {
		this.provincia = provincia;
	}
}
