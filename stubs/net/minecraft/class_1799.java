// Stand-in for the game's item stack (class_1799): the item's name, empty when blank.
package net.minecraft;

public record class_1799(String item) {
	public boolean method_7960() {
		return item.isBlank();
	}
}
