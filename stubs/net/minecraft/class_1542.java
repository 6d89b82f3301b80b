// Stand-in for the game's item entity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
}
