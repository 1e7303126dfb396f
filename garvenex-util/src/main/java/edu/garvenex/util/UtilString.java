package edu.garvenex.util;

import java.util.regex.Pattern;

/**
 * Utility class for validations of strings
 */
public class UtilString {

	/**
	 * @param value
	 * @return true if the value is null or has only blanks
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * @param value
	 * @param regex
	 * @return true if the value starts with the pattern
	 */
	public static boolean isFormatCorrect(String value, String regex) {
		// lookingAt anchors only at the start, so "B65410011" matches "[AB]" but "1B" does not. A
		// full match needs a trailing "$". The pattern is compiled on every call.
		return value != null && Pattern.compile(regex).matcher(value).lookingAt();
	}

	/**
	 * @param value
	 * @return true if the value has only digits
	 */
	public static boolean isNumber(String value) {
		return value != null && value.trim().matches("\\d+");
	}

	/**
	 * @param value
	 * @return true if the value is a word of letters (accents, spaces, hyphens and apostrophes allowed)
	 */
	public static boolean isWord(String value) {
		// The first character must be a letter. After it come letters, spaces, middle dots,
		// apostrophes and hyphens, so any digit fails, e.g. Puig2.
		return value != null && value.trim().matches("\\p{L}[\\p{L} ·'-]*");
	}

	/**
	 * @param value
	 * @return true if the value follows the format of an e-mail address
	 */
	public static boolean isEmail(String value) {
		return value != null && value.trim().matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
	}

	/**
	 * Check Spanish bank accounts (CCC): entity, office, two control digits and account number
	 * @param value
	 * @return true if it has 20 digits and both control digits are right
	 */
	public static boolean isCompteBancari(String value) {
		if (value == null || !value.trim().matches("\\d{20}"))
			return false;
		String ccc = value.trim();
		// The first control digit covers entity and office, padded with two zeros to ten digits.
		// The second covers the ten account digits.
		return digitControl("00" + ccc.substring(0, 8)) == ccc.charAt(8) - '0'
				&& digitControl(ccc.substring(10)) == ccc.charAt(9) - '0';
	}

	private static int digitControl(String digits) {
		// For "0021000418" the weighted sum is 95, 95 % 11 = 7 and 11 - 7 = 4. For "0200051332" it
		// is 105, giving 5.
		int[] pesos = {1, 2, 4, 8, 5, 10, 9, 7, 3, 6};
		int suma = 0;
		for (int i = 0; i < 10; i++) {
			suma += (digits.charAt(i) - '0') * pesos[i];
		}
		// A result of 11 becomes 0 and 10 becomes 1, so the result is always a single digit.
		int control = 11 - suma % 11;
		return control == 11 ? 0 : control == 10 ? 1 : control;
	}

	/**
	 * Check Spanish social security numbers
	 * @param value
	 * @return true if it has 12 digits and the last two are the first ten modulo 97
	 */
	public static boolean isNumSS(String value) {
		if (value == null || !value.trim().matches("\\d{12}"))
			return false;
		String numSS = value.trim();
		// Ten digits can exceed int, hence parseLong. For example, 0812345678 % 97 = 69.
		return Long.parseLong(numSS.substring(0, 10)) % 97 == Integer.parseInt(numSS.substring(10));
	}

	/**
	 * Check Spanish number plates, current (1234BCD) and provincial (B1234XY)
	 * @param value
	 * @return true if it follows one of both formats
	 */
	public static boolean isMatricula(String value) {
		// Current plates allow only the listed letters, with no vowels and no Q, so 1234ABC fails.
		// The older form takes one or two letters on each side, e.g. GI1234AB.
		return value != null && value.trim().toUpperCase()
				.matches("\\d{4}[BCDFGHJKLMNPRSTVWXYZ]{3}|[A-Z]{1,2}\\d{4}[A-Z]{1,2}");
	}
}
