// Stand-in for Minecraft's client Camera: only the private field that the mod's Mixin accessor writes.
package net.minecraft.client;

public class Camera {
	private boolean detached;
}
