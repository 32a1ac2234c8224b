// Stand-in for Minecraft's Direction: the four horizontal directions, declared in clockwise order.
package net.minecraft.core;

public enum Direction {
	/**
	 * Minecraft's Direction has six constants with DOWN and UP first, so ordinals here differ from
	 * it.
	 */
	NORTH, EAST, SOUTH, WEST;

	public Direction getOpposite() {
		return values()[(this.ordinal() + 2) % 4];
	}
}
