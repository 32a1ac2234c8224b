// Stand-in for Minecraft's StateDefinition: one state for every combination of its properties' values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

	public S any() {
		return this.states.values().iterator().next();
	}

	public Collection<S> getPossibleStates() {
		return this.states.values();
	}

	S getState(Map<Property<?>, Comparable<?>> values) {
		return this.states.get(values);
	}

	public static class Builder<O, S> {
		private final List<Property<?>> properties = new ArrayList<>();

		/**
		 * Unlike the game's builder, which rejects a duplicate property name or a property with
		 * fewer than two values, this stub adds every property unchecked.
		 */
		public Builder<O, S> add(Property<?>... properties) {
			this.properties.addAll(Arrays.asList(properties));
			return this;
		}

		public StateDefinition<O, S> create(
				BiFunction<StateDefinition<O, S>, Map<Property<?>, Comparable<?>>, S> stateFactory) {
			List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
			for (Property<?> property : this.properties) {
				List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
				for (Map<Property<?>, Comparable<?>> combination : combinations) {
					for (Comparable<?> value : property.getPossibleValues()) {
						Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
						values.put(property, value);
						next.add(values);
					}
				}
				combinations = next;
			}
			StateDefinition<O, S> definition = new StateDefinition<>();
			for (Map<Property<?>, Comparable<?>> values : combinations) {
				definition.states.put(values, stateFactory.apply(definition, values));
			}
			return definition;
		}
	}
}
