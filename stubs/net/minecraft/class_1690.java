// Stand-in for the game's boat (class_1690).
package net.minecraft;

public class class_1690 extends class_1297 {
}
