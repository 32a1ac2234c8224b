// Stand-in for Minecraft's BlockPos, only named in the signatures that the mod overrides.
package net.minecraft.core;

public class BlockPos {
}
