// Stand-in for the game's projectile (class_1676).
package net.minecraft;

public class class_1676 extends class_1297 {
}
