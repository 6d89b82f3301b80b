// Stand-in for the game's camera perspective (class_5498).
package net.minecraft;

public enum class_5498 {
	field_26664("first"), field_26665("back"), field_26666("front");

	public final String label;

	class_5498(String label) {
		this.label = label;
	}
}
