package edu.garvenex.exception;

import edu.garvenex.util.Log;

import java.io.IOException;

/**
 * Classe d'exepcions de l'aplicacio web
 */
public class ApplicationException extends IOException {
	private static final long serialVersionUID = 1L;

	/**
	 * Missatge d'error
	 */
	private String msgError;

	/**
	 * Descripcio de l'excepcio
	 */
	private String descError;

	/**
	 * Constructor generic de l'excepcio. Fixa el missatge d'error generic
	 */
	public ApplicationException() {
		// No cause and no message; callers should read getMsgError() rather than getMessage(),
		// which stays null.
		super();
		// Falls back to the generic code so getMsgError() is never null for this constructor.
		setMsgError("error.aplicacio");
	}

	/**
	 * Constructor de l'excepcio amb el codi d'error passat
	 * 
	 * @param msgError
	 *            Codi d'error
	 */
	public ApplicationException(final String msgError) {
		super();
		setMsgError(msgError);
	}

	/**
	 * Constructor de l'excepcio amb el codi d'error i descripcio passats
	 * 
	 * @param msgError
	 *            Codi d'error
	 * @param descError
	 *            Descripcio de l'error
	 */
	public ApplicationException(final String msgError, final String descError) {
		super();
		setMsgError(msgError);
		setDescError(descError);
	}

	/**
	 * Constructor de l'excepcio a partir de l'excepcio passada. Fixa el codi
	 * d'error generic
	 * 
	 * @param ex
	 *            Excepcio original
	 */
	public ApplicationException(final Exception ex) {
		// Passing the cause keeps it as getCause() and derives this exception's message from it.
		super(ex);

		// Logs the cause at construction, so every wrapping constructor writes an error entry even
		// if the exception is later caught and ignored.
		printException(ex);

		setMsgError("error.aplicacio");
	}

	/**
	 * Constructor de l'excepcio a partir de l'excepcio i el codi d'error
	 * passats
	 * 
	 * @param ex
	 *            Excepcio original
	 * @param msgError
	 *            Codi d'error
	 */
	public ApplicationException(final Exception ex, final String msgError) {
		super(ex);

		printException(ex);

		setMsgError(msgError);
	}

	/**
	 * Constructor de l'excepcio a partir de l'excepcio, el codi d'error i la
	 * descripcio d'error
	 * 
	 * @param ex
	 *            Excepcio original
	 * @param msgError
	 *            Codi d'error
	 * @param descError
	 *            Descripcio de l'error
	 */
	public ApplicationException(final Exception ex, final String msgError,
			final String descError) {
		super(ex);

		printException(ex);

		setMsgError(msgError);
		setDescError(descError);
	}

	/**
	 * Overridable hook; a subclass override runs before the subclass's own fields are initialised.
	 */
	protected void printException(Exception ex) {
		// Runs inside the constructor before the code is set, so getMessage() here reflects only
		// what super(ex) built, typically the cause's toString(), never msgError.
		Log.log(ex.getLocalizedMessage(), Log.ERROR, getMessage());
	}

	/**
	 * Obte el codi d'error associat a aquesta excepcio
	 * 
	 * @return Codi d'error
	 */
	public String getMsgError() {
		return msgError;
	}

	/**
	 * Fixa el codi d'error associat a aquesta excepcio.
	 * 
	 * @param msgError
	 *            Codi d'error associat a aquesta excepcio
	 */
	protected void setMsgError(final String msgError) {
		this.msgError = msgError;
	}

	/**
	 * Obte la descripcio de l'error associat a aquesta excepcio
	 * 
	 * @return Descripcio d'error
	 */
	public String getDescError() {
		return descError;
	}

	/**
	 * Fixar la descripcio d'error associat a aquesta excepcio
	 * 
	 * @param descError
	 *            Descripcio d'error
	 */
	public void setDescError(final String descError) {
		this.descError = descError;
	}
}
