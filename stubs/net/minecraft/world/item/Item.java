// Stand-in for Minecraft's Item: an item built from its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
	protected final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		public ResourceKey<Item> id;
		public boolean useBlockDescriptionPrefix;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		/** The item takes its name from its block. */
		public Properties useBlockDescriptionPrefix() {
			this.useBlockDescriptionPrefix = true;
			return this;
		}
	}
}
