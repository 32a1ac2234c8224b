/*
 * Defines a toaster-shaped block whose outline, a union of small boxes, depends on its horizontal
 * FACING value. FACING is added to the state definition during the super constructor, so the
 * shapes field can precompute a shape for each state before the default state is registered.
 * getShape then only reads that cache. Placement faces the block toward the player, rotate and
 * mirror change FACING, and light passes through without dampening.
 */
package net.tallato.voxelizedfurniture.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToasterLightGrayBlock extends Block {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * Initialised after the super constructor, so every FACING state is already available to map.
	 */
	private final Function<BlockState, VoxelShape> shapes = this.makeShapes();

	public ToasterLightGrayBlock(BlockBehaviour.Properties settings) {
		// Hardness 2.5 and blast resistance 4 are imposed on the passed settings. noOcclusion
		// stops this partial shape from hiding neighbouring faces.
		super(settings.strength(2.5f, 4f).requiresCorrectToolForDrops().noOcclusion()
				.isRedstoneConductor((state, view, pos) -> false));
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// Coordinates are in sixteenths of a block: box(3, 0, 5, 13, 1, 11) is a base 10 wide, 1
		// tall and 6 deep. Shapes.or combines the parts.
		return this.getShapeForEachState(state -> {
			VoxelShape cube;
			switch (state.getValue(FACING)) {
			// Reuses the NORTH shape, so cube is assigned on every path.
			default:
			case NORTH: {
				cube = Shapes.or(box(3.0, 0.0, 5.0, 13.0, 1.0, 11.0), box(4.0, 1.0, 5.0, 12.0, 7.0, 6.0),
						box(3.5, 1.0, 7.0, 12.0, 7.0, 9.0), box(12.0, 1.0, 5.0, 13.0, 7.0, 11.0),
						box(3.0, 1.0, 9.0, 4.0, 7.0, 11.0), box(3.45, 3.0, 7.5, 3.5, 7.0, 8.5),
						box(2.25, 5.0, 7.0, 4.0, 6.0, 9.0), box(2.5, 1.25, 7.5, 3.5, 2.25, 8.5),
						box(3.0, 1.0, 7.0, 4.0, 3.0, 9.0), box(3.0, 1.0, 5.0, 4.0, 7.0, 7.0),
						box(4.0, 1.0, 10.0, 12.0, 7.0, 11.0));
			}
				break;
			// NORTH rotated a quarter turn by swapping x and z: the base at x 3–13, z 5–11 becomes
			// x 5–11, z 3–13.
			case EAST: {
				cube = Shapes.or(box(5.0, 0.0, 3.0, 11.0, 1.0, 13.0), box(10.0, 1.0, 4.0, 11.0, 7.0, 12.0),
						box(7.0, 1.0, 3.5, 9.0, 7.0, 12.0), box(5.0, 1.0, 12.0, 11.0, 7.0, 13.0),
						box(5.0, 1.0, 3.0, 7.0, 7.0, 4.0), box(7.5, 3.0, 3.45, 8.5, 7.0, 3.5),
						box(7.0, 5.0, 2.25, 9.0, 6.0, 4.0), box(7.5, 1.25, 2.5, 8.5, 2.25, 3.5),
						box(7.0, 1.0, 3.0, 9.0, 3.0, 4.0), box(9.0, 1.0, 3.0, 11.0, 7.0, 4.0),
						box(5.0, 1.0, 4.0, 6.0, 7.0, 12.0));
			}
				break;
			// NORTH mirrored through 16 - x: the side part at x 2.25–4 moves to x 12–13.75.
			case SOUTH: {
				cube = Shapes.or(box(3.0, 0.0, 5.0, 13.0, 1.0, 11.0), box(4.0, 1.0, 10.0, 12.0, 7.0, 11.0),
						box(4.0, 1.0, 7.0, 12.5, 7.0, 9.0), box(3.0, 1.0, 5.0, 4.0, 7.0, 11.0),
						box(12.0, 1.0, 5.0, 13.0, 7.0, 7.0), box(12.5, 3.0, 7.5, 12.55, 7.0, 8.5),
						box(12.0, 5.0, 7.0, 13.75, 6.0, 9.0), box(12.5, 1.25, 7.5, 13.5, 2.25, 8.5),
						box(12.0, 1.0, 7.0, 13.0, 3.0, 9.0), box(12.0, 1.0, 9.0, 13.0, 7.0, 11.0),
						box(4.0, 1.0, 5.0, 12.0, 7.0, 6.0));
			}
				break;
			case WEST: {
				cube = Shapes.or(box(5.0, 0.0, 3.0, 11.0, 1.0, 13.0), box(5.0, 1.0, 4.0, 6.0, 7.0, 12.0),
						box(7.0, 1.0, 4.0, 9.0, 7.0, 12.5), box(5.0, 1.0, 3.0, 11.0, 7.0, 4.0),
						box(9.0, 1.0, 12.0, 11.0, 7.0, 13.0), box(7.5, 3.0, 12.5, 8.5, 7.0, 12.55),
						box(7.0, 5.0, 12.0, 9.0, 6.0, 13.75), box(7.5, 1.25, 12.5, 8.5, 2.25, 13.5),
						box(7.0, 1.0, 12.0, 9.0, 3.0, 13.0), box(5.0, 1.0, 12.0, 7.0, 7.0, 13.0),
						box(10.0, 1.0, 4.0, 11.0, 7.0, 12.0));
			}
				break;
			}
			return cube;
		});
	}

	public VoxelShape getShape(BlockState state, BlockGetter view, BlockPos pos, CollisionContext context) {
		// A cache lookup; the collision context plays no part.
		return this.shapes.apply(state);
	}

	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	public int getLightDampening(BlockState state) {
		return 0;
	}
	
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter view, BlockPos pos, CollisionContext context) {
		// Only the visual shape is empty; the getShape outline still applies.
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		BlockState blockState = super.getStateForPlacement(ctx);
		if (blockState == null) {
			return null;
		} else {
			// Using the opposite of the look direction turns the block toward the placer: a player
			// looking south places it facing north.
			return blockState.setValue(FACING, ctx.getHorizontalDirection().getOpposite());
		}
	}

	public BlockState rotate(BlockState state, Rotation rot) {
		// CLOCKWISE_90 sends NORTH to EAST; the shape follows because it is keyed by state.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror turns into a rotation based on the current facing: LEFT_RIGHT on NORTH gives
		// CLOCKWISE_180, hence SOUTH.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
