// Stand-in for the game's input utilities (class_3675): raw key state.
package net.minecraft;

public class class_3675 {
	public static boolean method_15987(class_1041 window, int key) {
		return window.heldKeys.contains(key);
	}

	public enum class_307 { field_1668 }
}
