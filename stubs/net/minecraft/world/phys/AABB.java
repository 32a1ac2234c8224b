// Stand-in for Minecraft's AABB: an axis-aligned box in block units.
package net.minecraft.world.phys;

/**
 * Corners are kept as given, while Minecraft's AABB orders each minimum below its maximum.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB minmax(AABB other) {
		return new AABB(Math.min(this.minX, other.minX), Math.min(this.minY, other.minY),
				Math.min(this.minZ, other.minZ), Math.max(this.maxX, other.maxX), Math.max(this.maxY, other.maxY),
				Math.max(this.maxZ, other.maxZ));
	}
}
