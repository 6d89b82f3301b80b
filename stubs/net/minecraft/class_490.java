// Stand-in for the game's inventory screen (class_490): records the entity model drawn in a box.
package net.minecraft;

public class class_490 {
	public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
		context.draws.add("entity " + entity.name + " " + context.point(x1, y1) + " " + context.point(x2, y2) + " size " + size);
	}
}
