/*
 * Holds a machine type with a code, a description and an S/N active flag. Types marked N still
 * exist but are not offered on the machinery screen.
 */
package edu.garvenex.hibernate.pojos;

/**
 * Tipus de maquinaria
 */
public class TipusMaquinaria {

	private Integer codi;
	private String descripcio;
	private char isActiu;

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

	public char getIsActiu() {
		return isActiu;
	}

	public void setIsActiu(char isActiu) {
		this.isActiu = isActiu;
	}
}
