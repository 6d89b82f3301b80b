// Stand-in for the game's player input (class_744).
package net.minecraft;

public class class_744 {
	public class_10185 field_54155 = class_10185.field_54098;
}
