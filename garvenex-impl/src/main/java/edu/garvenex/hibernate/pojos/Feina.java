/*
 * Holds one kind of job: a code, a description and the accessory it is done with. The machine type
 * is reached through that Accesori and is not stored here.
 */
package edu.garvenex.hibernate.pojos;

/**
 * Feina feta amb un accessori
 */
public class Feina {

	private Integer codi;
	private String descripcio;
	private Accesori accesori;

	public Integer getCodi() {
		return codi;
	}

	public void setCodi(Integer codi) {
		this.codi = codi;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public Accesori getAccesori() {
		return accesori;
	}

	public void setAccesori(Accesori accesori) {
		this.accesori = accesori;
	}
}
