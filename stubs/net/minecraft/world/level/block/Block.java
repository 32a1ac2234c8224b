// Stand-in for Minecraft's Block: builds the block's states, keeps its default state and places it.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Block extends BlockBehaviour {
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		this.createBlockStateDefinition(builder);
		this.stateDefinition = builder.create((definition, values) -> new BlockState(this, definition, values));
		this.registerDefaultState(this.stateDefinition.any());
	}

	/** A box given in sixteenths of a block. */
	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		// No check that each minimum is at most its maximum, while Minecraft throws for such a
		// box.
		return new VoxelShape(
				List.of(new AABB(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16)));
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void registerDefaultState(BlockState state) {
		this.defaultBlockState = state;
	}

	public final BlockState defaultBlockState() {
		return this.defaultBlockState;
	}

	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return this.defaultBlockState();
	}

	/** Computes the shape of every state once and returns the lookup. */
	protected final Function<BlockState, VoxelShape> getShapeForEachState(Function<BlockState, VoxelShape> shape) {
		Map<BlockState, VoxelShape> shapes = new IdentityHashMap<>();
		for (BlockState state : this.stateDefinition.getPossibleStates()) {
			shapes.put(state, shape.apply(state));
		}
		return shapes::get;
	}
}
