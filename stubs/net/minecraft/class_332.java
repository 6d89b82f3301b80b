// Stand-in for the game's draw context (class_332): records each draw as a line, in screen coordinates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
	public final List<String> draws = new ArrayList<>();
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		draws.add("fill " + point(x1, y1) + " " + point(x2, y2) + String.format(" #%08X", color));
	}

	public void method_25303(class_327 renderer, String text, int x, int y, int color) {
		// As in the game since 1.21.6, text whose colour has alpha 0 is not drawn.
		if (color >>> 24 != 0) draws.add("text \"" + text + "\" " + point(x, y) + " x" + matrices.m00 + String.format(" #%08X", color));
	}

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		method_25303(renderer, text.getString(), centerX - renderer.method_1727(text.getString()) / 2, y, color);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		draws.add("item " + stack.item() + " " + point(x, y));
	}

	String point(int x, int y) {
		Vector2f screen = matrices.transformPosition(new Vector2f(x, y));
		return Math.round(screen.x) + "," + Math.round(screen.y);
	}
}
