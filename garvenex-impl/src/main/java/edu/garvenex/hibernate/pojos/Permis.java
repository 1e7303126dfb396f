package edu.garvenex.hibernate.pojos;

/**
 * Permis d'un usuari: A (administrador), E (encarregat) o U (usuari)
 */
public class Permis {

	/**
	 * Character key that getPermis loads from a char such as 'A'.
	 */
	private Character id;
	private String descripcio;

	public Character getId() {
		return id;
	}

	public void setId(Character id) {
		this.id = id;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
}
