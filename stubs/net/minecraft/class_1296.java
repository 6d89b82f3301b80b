// Stand-in for the game's passive mob (class_1296).
package net.minecraft;

public class class_1296 extends class_1308 {
}
