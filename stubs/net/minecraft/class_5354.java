// Stand-in for the game's angerable mob (class_5354).
package net.minecraft;

public interface class_5354 {
}
