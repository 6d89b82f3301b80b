// Stand-in for the game's math helper (class_3532).
package net.minecraft;

public class class_3532 {
	public static float method_15363(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	public static double method_15350(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Exact here; the game's version approximates from a table.
	 */
	public static double method_15349(double y, double x) {
		return Math.atan2(y, x);
	}
}
