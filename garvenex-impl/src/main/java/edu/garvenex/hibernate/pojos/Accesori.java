/*
 * Holds one accessory: its code, description, active flag, price and the machine type it fits. A
 * Feina points at an Accesori and, through it, at a TipusMaquinaria.
 */
package edu.garvenex.hibernate.pojos;

/**
 * Accessori d'un tipus de maquinaria
 */
public class Accesori {

	private Integer codi;
	private String descripcio;
	/**
	 * One character; the accessory screens post S or N.
	 */
	private char isActiu;
	/**
	 * A float, so a stored price of 100 prints as 100.0.
	 */
	private float preu;
	private TipusMaquinaria tipusMaquina;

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

	public float getPreu() {
		return preu;
	}

	public void setPreu(float preu) {
		this.preu = preu;
	}

	public TipusMaquinaria getTipusMaquina() {
		return tipusMaquina;
	}

	public void setTipusMaquina(TipusMaquinaria tipusMaquina) {
		this.tipusMaquina = tipusMaquina;
	}
}
