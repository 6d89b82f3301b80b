// Stand-in for the game's player (class_1657).
package net.minecraft;

public class class_1657 extends class_1309 {
	{
		type = new class_1299("Player");
		eyeHeight = 1.62;
	}
}
