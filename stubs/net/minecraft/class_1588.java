// Stand-in for the game's hostile mob (class_1588).
package net.minecraft;

public class class_1588 extends class_1308 {
}
