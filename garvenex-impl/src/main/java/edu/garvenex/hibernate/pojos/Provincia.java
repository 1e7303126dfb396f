package edu.garvenex.hibernate.pojos;

/**
 * Provincia; el codi son els dos primers digits dels seus codis postals
 */
public class Provincia {

	/**
	 * An Integer, so a two-digit code with a leading zero, such as 08, is held as 8.
	 */
	private Integer codi;
	private String provincia;

	public Integer getCodi() {
		return codi;
	}

	public void setCodi(Integer codi) {
		this.codi = codi;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
}
