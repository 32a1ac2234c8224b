// Stand-in for Minecraft's CollisionContext, only named in the signatures that the mod overrides.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
