// Stand-in for Minecraft's BlockGetter, only named in the signatures that the mod overrides.
package net.minecraft.world.level;

public interface BlockGetter {
}
