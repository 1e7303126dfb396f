/*
 * Holds one machine: make, model, description, plate, its TipusMaquinaria, and the dates it was
 * registered and retired. Deleting a machine from its screen sets dataBaixa and leaves the row in
 * place.
 */
package edu.garvenex.hibernate.pojos;

import java.util.Date;

/**
 * Maquina de l'empresa
 */
public class Maquinaria {

	private Integer codi;
	private String marca;
	private String model;
	private String descripcio;
	/**
	 * The plate is kept as the screens store it, in upper case, so a posted 1234bcd is found later
	 * as 1234BCD.
	 */
	private String matricula;
	private TipusMaquinaria tipus;
	private Date dataAlta;
	private Date dataBaixa;

	public Integer getCodi() {
		return codi;
	}

	public void setCodi(Integer codi) {
		this.codi = codi;
	}

	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public TipusMaquinaria getTipus() {
		return tipus;
	}

	public void setTipus(TipusMaquinaria tipus) {
		this.tipus = tipus;
	}

	public Date getDataAlta() {
		return dataAlta;
	}

	public void setDataAlta(Date dataAlta) {
		this.dataAlta = dataAlta;
	}

	public Date getDataBaixa() {
		return dataBaixa;
	}

	public void setDataBaixa(Date dataBaixa) {
		this.dataBaixa = dataBaixa;
	}
}
