// Stand-in for the game's experience orb (class_1303).
package net.minecraft;

public class class_1303 extends class_1297 {
}
