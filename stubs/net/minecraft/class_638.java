// Stand-in for the game's client world (class_638): the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
	private final List<class_1297> entities = new ArrayList<>();

	public Iterable<class_1297> method_18112() {
		return entities;
	}

	public void add(class_1297 entity) {
		entities.add(entity);
	}

	/**
	 * Removal here takes the entity itself and marks it dead, unlike the game's client world,
	 * which removes by id and removal reason.
	 */
	public void remove(class_1297 entity) {
		entities.remove(entity);
		entity.alive = false;
	}

	@Override
	public class_1297 method_8469(int id) {
		for (class_1297 entity : entities) {
			if (entity.method_5628() == id) return entity;
		}
		return null;
	}
}
