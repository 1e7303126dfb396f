package edu.garvenex.util;

/**
 * Utility class for validations of documents
 */
public class UtilDocument extends UtilString {

	/**
	 * Verifies NIF codes
	 * @param sNIF 
	 * @return true if it follows the format NIF
	 */
	public static boolean isNIF(String sNIF) {
		String cadenadni = "TRWAGMYFPDXBNJZSQVHLCKE";
		String temp = sNIF.toUpperCase().trim();
		temp = addLetterNIF(temp, cadenadni);
		
		//NIF		
		if (isFormatCorrect(temp, "[0-9]{8}[A-Z]{1}")) {
			// The first eight digits mod 23 index the control letter table, e.g. 12345678 % 23 =
			// 14, which gives 'Z'.
			int posicion = (Integer.parseInt(temp.substring(0, 8))) % 23;
			char letra = cadenadni.charAt(posicion);
			char letradni = temp.charAt(8);
			
			if (letra == letradni)
				return true;
			
			return false;
		}
		
		//NIFE
		if (isFormatCorrect(temp, "[KLM]{1}[0-9]{7}[A-Z]{1}")) { //Check letters K, L, M
			int posicion = (Integer.parseInt(temp.substring(1, 8))) % 23;
			char letra = cadenadni.charAt(posicion);
			
			if (temp.charAt(8) == letra)
				return true;
		}
		
		return false;
	}
	
	private static String addLetterNIF(String sNIF, String letras){
		if(sNIF.length() < 9 && isFormatCorrect(sNIF, "\\d+$")){
			int numero = (Integer.parseInt(sNIF))%23;
			sNIF += letras.substring(numero, numero + 1);
		}
		return sNIF;
	}

	/**
	 * Check CIF codes
	 * @param sCIF 
	 * @return true if it follows the format CIF
	 */
	public static boolean isCIF(String sCIF) {
		// Each entry is the digit sum of twice its index, e.g. 5 → 10 → 1.
		int[] v1 = {0, 2, 4, 6, 8, 1, 3, 5, 7, 9};
		int temp = 0;
		String letrasControl = "JABCDEFGHI";
		
		sCIF = sCIF.toUpperCase().trim();
		
		if (sCIF.length() == 0 || sCIF.length() == 1)			
			return false;
		
		//Check format
		if (!isFormatCorrect(sCIF, "[A-Za-z][0-9]{7}[A-Za-z0-9]"))
			return false;
		
		//Check first digit
		if (!isFormatCorrect(sCIF, "[ABCDEFGHJNPQRSUVW]"))
			return false;			
		   
		//Check the control number
		for (int i = 2; i <= 6; i+=2) {			
			// Positions 1, 3 and 5 go through the doubling table, and positions 2, 4 and 6 are
			// added as they are.
			temp += v1[Integer.parseInt(sCIF.substring(i-1, i))];			
			temp += Integer.parseInt(sCIF.substring(i, i+1));			
		}		
		temp += v1[Integer.parseInt(sCIF.substring(7,8))];
		
		// Maps the sum to its complement to the next ten, e.g. 23 → 7 and 20 → 0.
		temp = (10 - (temp % 10)) % 10;
		
		// The last character may be the control digit or the letter at the same index, e.g. 7 →
		// '7' or 'H'.
		if (sCIF.charAt(sCIF.length()-1) != (char) ('0' + temp) && (letrasControl.charAt(temp) != sCIF.charAt(sCIF.length()-1)))		
			return false;
				
		return true;
	}
	
	/**
	 * Check for NIEs allowing letter prefixes
	 * @param sNIE
	 * @return true if it follows the format NIE
	 */
	public static boolean isNIE(String sNIE) {
		String cadenadni = "TRWAGMYFPDXBNJZSQVHLCKE";
		String temp = sNIE.toUpperCase().trim();
		
		//Format T+7digits+An
		if (isFormatCorrect(temp, "[T]{1}[0-9]{7}[A-Z0-9]{1}"))
			return true;
		
		//Format X/Y/Z+7digits+A
		if (isFormatCorrect(temp, "[X-Z]{1}[0-9]{7}[A-Z]{1}")) {
			// X, Y and Z become 0, 1 and 2 so the first eight characters parse as a number for the
			// mod-23 check.
			if(temp.charAt(0) == 'X')
				temp = "0" + temp.substring(1, temp.length());
			else if(temp.charAt(0) == 'Y')
				temp = "1" + temp.substring(1, temp.length());
			else if(temp.charAt(0) == 'Z')
				temp = "2" + temp.substring(1, temp.length());
	            
			int pos = Integer.parseInt(temp.substring(0, 8)) % 23;
			if(temp.charAt(8) == cadenadni.charAt(pos))
				return true;
		} 
		
		return false;
	}
	
}
