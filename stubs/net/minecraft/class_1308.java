// Stand-in for the game's mob (class_1308).
package net.minecraft;

public class class_1308 extends class_1309 {
}
