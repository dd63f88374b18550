/*
 * Stand-in for the native library behind com.chartboost.sdk2.ADelicious: a plain flag in memory.
 * retInStr takes two comma-separated whole numbers out of a string, nativeIsDelicious3 sets the flag
 * (the first number is not 0), nativeIsDelicious2 reads it (true until set). Nothing is decoded.
 */
package com.chartboost.sdk2;

import android.app.Activity;

public class ADelicious {
	private static volatile boolean delicious = true;

	/** The native library needs nothing loaded here. */
	public static void init(Activity activity) {
	}

	/** The first two comma-separated whole numbers of str; 0 where missing or not a number. */
	public static int[] retInStr(String str) {
		int[] ret = new int[2];
		String[] parts = str.split(",");
		for (int i = 0; i < ret.length && i < parts.length; i++) {
			try {
				ret[i] = Integer.parseInt(parts[i].trim());
			} catch (NumberFormatException e) {
				ret[i] = 0;
			}
		}
		return ret;
	}

	public static void nativeIsDelicious3(int a, int b) {
		delicious = a != 0;
	}

	public static boolean nativeIsDelicious2() {
		return delicious;
	}
}
