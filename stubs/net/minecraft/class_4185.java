// Stand-in for the game's button (class_4185): a label, a box and a press action.
package net.minecraft;

public class class_4185 {
	public boolean field_22764 = true, field_22763 = true;
	private class_2561 message;
	private final class_4241 onPress;
	private int x, y, width, height;

	private class_4185(class_2561 message, class_4241 onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(new class_4185(message, onPress));
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	boolean contains(double mouseX, double mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	void press() {
		onPress.onPress(this);
	}

	/**
	 * Draws only the label, always white; the game's button also draws a background and greys the
	 * label when inactive.
	 */
	void render(class_332 context) {
		if (field_22764) context.method_27534(new class_327(), message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_4185 button;

		class_7840(class_4185 button) {
			this.button = button;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			button.x = x;
			button.y = y;
			button.width = width;
			button.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return button;
		}
	}
}
