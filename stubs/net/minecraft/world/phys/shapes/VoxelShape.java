// Stand-in for Minecraft's VoxelShape: the boxes that make up a shape, kept as given.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	public VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	public List<AABB> toAabbs() {
		return this.boxes;
	}

	public boolean isEmpty() {
		return this.boxes.isEmpty();
	}

	public AABB bounds() {
		return this.boxes.stream().reduce(AABB::minmax)
				.orElseThrow(() -> new UnsupportedOperationException("No bounds for empty shape."));
	}
}
