// Stand-in for the game's screen (class_437): size, buttons, ticks and input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789, field_22790;
	protected class_327 field_22793;
	private final List<class_4185> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		field_22793 = new class_327();
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	public boolean method_25422() {
		return true;
	}

	public void method_48267() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_4185 button : children) button.render(context);
	}

	public void method_25393() {
	}

	public boolean method_25401(double mouseX, double mouseY, double amountX, double amountY) {
		return false;
	}

	/**
	 * Presses the first visible, active button containing the point, whatever the mouse button.
	 * The game's button widgets respond only to the left button.
	 */
	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_4185 button : children) {
			if (button.field_22764 && button.field_22763 && button.contains(click.comp_4798(), click.comp_4799())) {
				button.press();
				return true;
			}
		}
		return false;
	}

	protected <T extends class_4185> T method_37063(T button) {
		children.add(button);
		return button;
	}
}
