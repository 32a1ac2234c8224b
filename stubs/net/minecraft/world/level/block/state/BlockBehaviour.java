// Stand-in for Minecraft's BlockBehaviour: the block methods that the mod overrides, and the
// Properties that a block is built with, kept so that the game's side can read them back.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties properties;

	/**
	 * The game's constructor throws when the properties carry no id; this stub keeps them without
	 * that check.
	 */
	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return this.properties;
	}

	public abstract VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context);

	public abstract VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos,
			CollisionContext context);

	public abstract boolean propagatesSkylightDown(BlockState state);

	public abstract int getLightDampening(BlockState state);

	public abstract BlockState rotate(BlockState state, Rotation rotation);

	public abstract BlockState mirror(BlockState state, Mirror mirror);

	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	/**
	 * Unlike the game, whose default redstone test requires a full collision shape, the default
	 * here answers true for every state.
	 */
	public static class Properties {
		public ResourceKey<Block> id;
		public float destroyTime;
		public float explosionResistance;
		public boolean requiresCorrectToolForDrops;
		public boolean canOcclude = true;
		// A block conducts redstone until its properties say otherwise.
		public StatePredicate isRedstoneConductor = (state, level, pos) -> true;

		public static Properties of() {
			return new Properties();
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public Properties isRedstoneConductor(StatePredicate predicate) {
			this.isRedstoneConductor = predicate;
			return this;
		}
	}
}
