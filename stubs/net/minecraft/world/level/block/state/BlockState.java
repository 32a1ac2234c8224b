// Stand-in for Minecraft's BlockState: one combination of a block's property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block owner;
	private final StateDefinition<Block, BlockState> definition;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block owner, StateDefinition<Block, BlockState> definition,
			Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.definition = definition;
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!this.values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + this.owner);
		}
		return (T) this.values.get(property);
	}

	/** Returns the state of the same block that differs from this one in the given value only. */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!this.values.containsKey(property) || !property.getPossibleValues().contains(value)) {
			throw new IllegalArgumentException(
					"Cannot set property " + property.getName() + " to " + value + " on " + this.owner);
		}
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
		changed.put(property, value);
		return this.definition.getState(changed);
	}

	public BlockState rotate(Rotation rotation) {
		return this.owner.rotate(this, rotation);
	}
}
