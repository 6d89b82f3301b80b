// Stand-in for the game's entity (class_1297): id, type, name, position, rotation and velocity.
package net.minecraft;

public class class_1297 {
	private static int nextId;
	private final int id = nextId++;
	public class_1299 type = new class_1299("");
	public String name = "";
	public double x, y, z, eyeHeight = 0.5;
	public float yaw, pitch;
	public class_243 velocity = class_243.field_1353;
	public boolean alive = true;
	public class_1799 pickStack;

	public int method_5628() {
		return id;
	}

	public class_1299 method_5864() {
		return type;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public double method_23317() {
		return x;
	}

	public double method_23320() {
		return y + eyeHeight;
	}

	public double method_23321() {
		return z;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public boolean method_5805() {
		return alive;
	}

	public double method_5858(class_1297 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Returns the name field, blank unless set, whereas the game's entity falls back to its type's
	 * name.
	 */
	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public class_2561 method_5476() {
		return method_5477();
	}

	public class_1799 method_31480() {
		return pickStack;
	}
}
