/*
 * Holds one public static int, COLOR_CHECK, which starts at zero and which any class can change.
 */
package com.mivilor.voicelock;

public class Constant {

	public static  int COLOR_CHECK = 0; 
	
	
}
