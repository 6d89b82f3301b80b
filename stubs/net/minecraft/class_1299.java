// Stand-in for the game's entity type (class_1299): its name.
package net.minecraft;

public record class_1299(String name) {
	public class_2561 method_5897() {
		return class_2561.method_43470(name);
	}
}
