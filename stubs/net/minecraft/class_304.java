// Stand-in for the game's key binding (class_304): counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> ALL = new ArrayList<>();
	public final String translationKey;
	public final int keyCode;
	public final class_11900 category;
	public int presses;

	/**
	 * Ignores the input type, which the game's binding builds its key from.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
		this.translationKey = translationKey;
		this.keyCode = keyCode;
		this.category = category;
	}

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
