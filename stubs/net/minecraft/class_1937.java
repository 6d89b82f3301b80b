// Stand-in for the game's world (class_1937).
package net.minecraft;

public abstract class class_1937 {
	public abstract class_1297 method_8469(int id);
}
