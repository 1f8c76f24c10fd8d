package com.mivodor.binary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

//the public static conversion calls
class ConvertTest {

	@Test
	void convertsTextAndBinaryBothWays() {
		assertEquals("0100100001101001", Binary.convertToBinary("Hi", false));
		assertEquals("01001000 01101001", Binary.convertToBinary("Hi", true));
		assertEquals("Hi", Binary.convertToAscii("01001000 01101001"));
		//text with no run of 8 digits comes back unchanged, which is how Convert picks a direction
		assertEquals("Hi", Binary.convertToAscii("Hi"));
	}

	@Test
	void shortRunOfDigitsBeforeAByteStaysText() {
		assertEquals("Room 10: Hi", Binary.convertToAscii("Room 10: 01001000 01101001"));
		assertEquals("10 A", Binary.convertToAscii("10 01000001"));
	}

	@Test
	void decodedCharactersAreTakenLiterally() {
		assertEquals("$5", Binary.convertToAscii("0010010000110101"));
		assertEquals("\\", Binary.convertToAscii("01011100"));
	}
}
