// Stand-in for the game's player input record (class_10185): the movement key held.
package net.minecraft;

public record class_10185(boolean forward) {
	public static final class_10185 field_54098 = new class_10185(false);
}
