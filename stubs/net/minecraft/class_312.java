// Stand-in for the game's mouse (class_312): cursor deltas, clicks and wheel steps.
package net.minecraft;

public class class_312 {
	private class_310 field_1779;
	private double field_1789, field_1787, lastX, lastY;

	public class_312(class_310 client) {
		field_1779 = client;
	}

	public void method_22688(long window, double x, double y) {
		field_1789 += x - lastX;
		field_1787 += y - lastY;
		lastX = x;
		lastY = y;
	}

	/** The frame consumes the deltas, as the game's mouse update does. */
	public void consumeDeltas() {
		field_1789 = field_1787 = 0;
	}

	public void click(double x, double y) {
		if (field_1779.field_1755 != null) field_1779.field_1755.method_25402(new class_11909(x, y, 0), false);
	}

	public void scroll(double x, double y, double amount) {
		if (field_1779.field_1755 != null) field_1779.field_1755.method_25401(x, y, 0, amount);
	}
}
