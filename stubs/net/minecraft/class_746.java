// Stand-in for the game's client player (class_746): moves by its velocity and its input.
package net.minecraft;

public class class_746 extends class_1657 {
	public class_744 field_3913 = new class_744();

	public void method_6007() {
		double step = field_3913.field_54155.forward() ? 0.2 : 0, yawRad = Math.toRadians(yaw);
		x += velocity.field_1352 - Math.sin(yawRad) * step;
		y += velocity.field_1351;
		z += velocity.field_1350 + Math.cos(yawRad) * step;
	}
}
