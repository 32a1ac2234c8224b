// Stand-in for Minecraft's Mirror: a mirror across the x or the z axis, told as a rotation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Rotation getRotation(Direction direction) {
		// LEFT_RIGHT turns a north or south facing round, FRONT_BACK an east or west one.
		boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
		return this != NONE && alongZ == (this == LEFT_RIGHT) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
