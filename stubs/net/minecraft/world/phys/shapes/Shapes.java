// Stand-in for Minecraft's Shapes: the empty shape and the union of shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of());

	public static VoxelShape empty() {
		return EMPTY;
	}

	public static VoxelShape or(VoxelShape first, VoxelShape... others) {
		// Boxes are only listed together here, while Minecraft merges them, so its toAabbs can
		// differ.
		List<AABB> boxes = new ArrayList<>(first.toAabbs());
		for (VoxelShape other : others) {
			boxes.addAll(other.toAabbs());
		}
		return new VoxelShape(boxes);
	}
}
