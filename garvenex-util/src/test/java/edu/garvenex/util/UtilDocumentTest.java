/*
 * Pins down the document, bank account, social security, text and plate checks with accepted and
 * rejected inputs. Every case is a static call, so these tests need no server or database.
 */
package edu.garvenex.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Regles de UtilDocument i UtilString en que es basen els formularis.
 */
public class UtilDocumentTest {

	@Test
	public void nif() {
		assertTrue(UtilDocument.isNIF("12345678Z"));
		assertTrue(UtilDocument.isNIF("00000000t"));
		assertTrue(UtilDocument.isNIF("K1234567L"));
		// A leading space and lower case are both accepted, while an X prefix is refused as an NIF
		// and accepted by isNIE below.
		assertTrue(UtilDocument.isNIF(" 12345678Z"));
		assertTrue(UtilDocument.isNIF("k1234567l"));
		assertFalse(UtilDocument.isNIF("12345678A"));
		assertFalse(UtilDocument.isNIF("1234567Z"));
		assertFalse(UtilDocument.isNIF("Martí"));
		assertFalse(UtilDocument.isNIF("X1234567L"));
	}

	@Test
	public void nie() {
		assertTrue(UtilDocument.isNIE("X1234567L"));
		assertTrue(UtilDocument.isNIE("y1234567x"));
		assertTrue(UtilDocument.isNIE("Z1234567R"));
		assertTrue(UtilDocument.isNIE("T12345678"));
		assertFalse(UtilDocument.isNIE("X1234567A"));
		assertFalse(UtilDocument.isNIE("12345678Z"));
	}

	@Test
	public void cif() {
		assertTrue(UtilDocument.isCIF("B65410011"));
		assertTrue(UtilDocument.isCIF("Q2816003D"));
		assertFalse(UtilDocument.isCIF("B65410012"));
		assertFalse(UtilDocument.isCIF("I65410011"));
		assertFalse(UtilDocument.isCIF("AB1234567"));
		assertFalse(UtilDocument.isCIF("B654100"));
	}

	@Test
	public void compteBancari() {
		// Both control digits hold. The digits 0021000418 weigh to 95; 95 mod 11 = 7 and 11 - 7 =
		// 4, matching the ninth digit. The digits 0200051332 weigh to 105; 105 mod 11 = 6 and 11 -
		// 6 = 5, matching the tenth.
		assertTrue(UtilString.isCompteBancari("21000418450200051332"));
		assertFalse(UtilString.isCompteBancari("21000418460200051332"));
		// Changing the last digit raises the account sum to 111, which gives control 10; that maps
		// to 1, not 5.
		assertFalse(UtilString.isCompteBancari("21000418450200051333"));
		assertFalse(UtilString.isCompteBancari("2100041845020005133"));
		// Inner spaces fail the twenty-digit pattern, since only the ends are trimmed.
		assertFalse(UtilString.isCompteBancari("2100 0418 45 0200051332"));
	}

	@Test
	public void seguretatSocial() {
		// 812345678 mod 97 = 69, which matches the last two digits.
		assertTrue(UtilString.isNumSS("081234567869"));
		assertFalse(UtilString.isNumSS("081234567868"));
		assertFalse(UtilString.isNumSS("08123456786"));
		assertFalse(UtilString.isNumSS("08123456786A"));
	}

	@Test
	public void textos() {
		assertTrue(UtilString.isEmail("jordi.puig@exemple.cat"));
		assertFalse(UtilString.isEmail("jordi.puig@exemple"));
		assertFalse(UtilString.isEmail("jordi puig@exemple.cat"));
		assertTrue(UtilString.isWord("Martí i Pujol-Ferrer"));
		assertTrue(UtilString.isWord("d'Olot"));
		assertFalse(UtilString.isWord("Puig2"));
		assertTrue(UtilString.isNumber("08001"));
		assertFalse(UtilString.isNumber("08 001"));
		assertTrue(UtilString.isEmpty("  "));
		// lookingAt needs only a prefix match, so B at the start is enough, while 1B fails.
		assertTrue(UtilString.isFormatCorrect("B65410011", "[AB]"));
		assertFalse(UtilString.isFormatCorrect("1B", "[AB]"));
	}

	@Test
	public void matricula() {
		assertTrue(UtilString.isMatricula("1234BCD"));
		assertTrue(UtilString.isMatricula("b1234xy"));
		assertTrue(UtilString.isMatricula("GI1234AB"));
		assertFalse(UtilString.isMatricula("1234ABC"));
		assertFalse(UtilString.isMatricula("123BCD"));
	}
}
