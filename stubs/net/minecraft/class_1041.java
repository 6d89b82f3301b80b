// Stand-in for the game's window (class_1041): its scaled size and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
	public final int width = 854, height = 480;
	public final Set<Integer> heldKeys = new HashSet<>();
}
