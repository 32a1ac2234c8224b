// Stand-in for Minecraft's Registry: keeps entries by id and looks them up.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<Identifier, T> entries = new LinkedHashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.entries.putIfAbsent(key.location(), value) != null) {
			throw new IllegalStateException("Adding duplicate key " + key.location());
		}
		return value;
	}

	/** Returns the entry with that id, or null. */
	public T getValue(Identifier id) {
		// An unknown id gives null here, while Minecraft's block and item registries give their
		// default entry.
		return this.entries.get(id);
	}

	public Set<Identifier> keySet() {
		return this.entries.keySet();
	}
}
