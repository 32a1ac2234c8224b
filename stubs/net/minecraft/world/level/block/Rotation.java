// Stand-in for Minecraft's Rotation: clockwise turns of 0, 90, 180 and 270 degrees.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction rotate(Direction direction) {
		// Direction is declared clockwise, so each quarter turn is one step along it.
		return Direction.values()[(direction.ordinal() + this.ordinal()) % 4];
	}
}
