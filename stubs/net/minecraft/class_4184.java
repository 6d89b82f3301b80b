// Stand-in for the game's camera (class_4184): follows an entity's eyes, 4 blocks back in third person.
package net.minecraft;

public class class_4184 {
	public double x, y, z;
	public float yaw, pitch;

	/**
	 * Ignores tickDelta and area; the game interpolates position and clips the 4-block pullback at
	 * blocks.
	 */
	public void method_19321(class_1937 area, class_1297 entity, boolean thirdPerson, boolean inverseView, float tickDelta) {
		method_19325(entity.method_36454() + (inverseView ? 180 : 0), inverseView ? -entity.method_36455() : entity.method_36455());
		method_19327(entity.method_23317(), entity.method_23320(), entity.method_23321());
		if (thirdPerson) {
			double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
			method_19327(x + Math.sin(yawRad) * Math.cos(pitchRad) * 4, y + Math.sin(pitchRad) * 4, z - Math.cos(yawRad) * Math.cos(pitchRad) * 4);
		}
	}

	protected void method_19327(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected void method_19325(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}
}
