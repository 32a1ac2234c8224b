/*
 * Starts the mod once through PlaceToaster.start, which reads fabric.mod.json and runs its main
 * entrypoints, then inspects what landed in the block and item registries. The parsed mod JSON
 * from that start is kept in a shared field and feeds the mixin-config check. The toasters()
 * stream feeds each parameterized test, so every behaviour check runs for all three blocks. The
 * Camera accessor is verified by reading its class bytes with ASM, since its Mixin annotation is
 * not visible to reflection.
 */
package net.tallato.voxelizedfurniture;

import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.WEST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.gen.Accessor;

import com.google.gson.JsonObject;

import example.PlaceToaster;
import net.minecraft.client.Camera;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

class VoxelizedFurnitureModTest {
	/**
	 * Set once in startMod before any test runs; the mixin test reads its mixins array.
	 */
	private static JsonObject mod;

	/**
	 * Registration happens once per class, because registering the same ids a second time would be
	 * rejected as duplicates.
	 */
	@BeforeAll
	static void startMod() throws Exception {
		mod = PlaceToaster.start();
	}

	private static Block block(String name) {
		return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("voxelizedfurniture", name));
	}

	/**
	 * Gives the three toaster blocks in the same order as the mod registers them.
	 */
	static Stream<Block> toasters() {
		return Stream.of("toaster_green", "toaster_light_blue", "toaster_light_gray")
				.map(VoxelizedFurnitureModTest::block);
	}

	private static Direction facing(BlockState state) {
		return state.getValue(HorizontalDirectionalBlock.FACING);
	}

	@ParameterizedTest
	@CsvSource({ "toaster_green, ToasterGreenBlock", "toaster_light_blue, ToasterLightBlueBlock",
			"toaster_light_gray, ToasterLightGrayBlock" })
	void startRegistersEachToasterWithItsItem(String name, String blockClass) {
		Block block = block(name);
		// Compares simple class names, so a toaster built by the wrong factory fails even when its
		// id is right.
		assertEquals(blockClass, block.getClass().getSimpleName());
		// The cast fails if the id holds a plain item rather than a block item; assertSame then
		// requires the item to place the very instance registered under that id.
		BlockItem item = (BlockItem) BuiltInRegistries.ITEM
				.getValue(Identifier.fromNamespaceAndPath("voxelizedfurniture", name));
		assertSame(block, item.getBlock());
	}

	@Test
	void mixinConfigAppliesCameraAccessorToCamerasDetachedField() throws Exception {
		// Takes the first mixin config named in fabric.mod.json and reads it from the classpath;
		// its client list must hold exactly CameraAccessor.
		JsonObject config = PlaceToaster.read(mod.getAsJsonArray("mixins").get(0).getAsString());
		assertEquals("[\"CameraAccessor\"]", config.get("client").toString());
		// Loads the accessor from the package the config declares, so a package mismatch fails
		// here with ClassNotFoundException.
		Class<?> accessor = Class.forName(config.get("package").getAsString() + ".CameraAccessor");

		// The Mixin annotation has class retention, so reflection cannot see it and it is read
		// from the class bytes, where ASM lists it among the invisible annotations.
		ClassNode node = new ClassNode();
		try (InputStream in = accessor.getResourceAsStream(accessor.getSimpleName() + ".class")) {
			new ClassReader(in).accept(node, 0);
		}
		AnnotationNode mixin = node.invisibleAnnotations.stream()
				.filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
		// ASM keeps annotation values as alternating names and values, with arrays as lists, so
		// this reads value = {Camera.class}, meaning the mixin targets Camera.
		assertEquals(List.of("value", List.of(Type.getType(Camera.class))), mixin.values);

		// An empty accessor name means the field is named after the setter, less its "set".
		Method setter = accessor.getMethod("setDetached", boolean.class);
		assertEquals("", setter.getAnnotation(Accessor.class).value());
		// The target field must exist on Camera with the setter's parameter type, boolean, for the
		// accessor to match it.
		assertEquals(boolean.class, Camera.class.getDeclaredField("detached").getType());
	}

	@ParameterizedTest
	@MethodSource("toasters")
	void placementFacesBackTowardThePlayer(Block block) {
		// A toaster that has not been placed faces north.
		assertEquals(NORTH, facing(block.defaultBlockState()));
		// Each look direction maps to its opposite; for example, looking east places a toaster
		// facing west.
		assertEquals(List.of(SOUTH, WEST, NORTH, EAST), Stream.of(NORTH, EAST, SOUTH, WEST)
				.map(look -> facing(block.getStateForPlacement(new BlockPlaceContext(look)))).toList());
	}

	@ParameterizedTest
	@MethodSource("toasters")
	void outlineTurnsWithTheFacing(Block block) {
		// The side lever sticks out furthest: x 2.25 to 4 facing north, z 2.25 to 4 facing east,
		// x 12 to 13.75 facing south and z 12 to 13.75 facing west.
		List<AABB> bounds = Stream.of(NORTH, EAST, SOUTH, WEST).map(
				facing -> block.getShape(block.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, facing),
						null, null, null).bounds())
				.toList();
		// Facing north, the bounds run x 2.25/16 = 0.140625 to 13/16 = 0.8125, y 0 to 7/16 and z
		// 5/16 to 11/16; east swaps the x and z ranges.
		assertEquals(new AABB(2.25 / 16, 0, 5 / 16.0, 13 / 16.0, 7 / 16.0, 11 / 16.0), bounds.get(0));
		assertEquals(new AABB(5 / 16.0, 0, 2.25 / 16, 11 / 16.0, 7 / 16.0, 13 / 16.0), bounds.get(1));
		// Facing south, the shape is mirrored across the block's middle: 16 − 13 = 3 and 16 − 2.25
		// = 13.75, so the lever moves to the high-x end.
		assertEquals(new AABB(3 / 16.0, 0, 5 / 16.0, 13.75 / 16, 7 / 16.0, 11 / 16.0), bounds.get(2));
		assertEquals(new AABB(5 / 16.0, 0, 3 / 16.0, 11 / 16.0, 7 / 16.0, 13.75 / 16), bounds.get(3));
	}

	@ParameterizedTest
	@MethodSource("toasters")
	void rotateAndMirrorTurnTheFacing(Block block) {
		// Starting from east makes every rotation give a different facing.
		BlockState east = block.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, EAST);
		// Rotation.values() runs NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90, so east
		// becomes east, south, west and north in turn.
		assertEquals(List.of(EAST, SOUTH, WEST, NORTH),
				Stream.of(Rotation.values()).map(rotation -> facing(block.rotate(east, rotation))).toList());
		// Mirror.values() runs NONE, LEFT_RIGHT, FRONT_BACK; only FRONT_BACK turns an east facing
		// round, because LEFT_RIGHT flips only north and south.
		assertEquals(List.of(EAST, EAST, WEST),
				Stream.of(Mirror.values()).map(mirror -> facing(block.mirror(east, mirror))).toList());
		// Checks the case LEFT_RIGHT does flip: the default north facing becomes south.
		assertEquals(SOUTH, facing(block.mirror(block.defaultBlockState(), Mirror.LEFT_RIGHT)));
	}

	@ParameterizedTest
	@MethodSource("toasters")
	void lightPassesAndNeighboursStayUnshaded(Block block) {
		BlockState state = block.defaultBlockState();
		// A light dampening of 0 means light passing through the toaster loses nothing.
		assertTrue(block.propagatesSkylightDown(state));
		assertEquals(0, block.getLightDampening(state));
		assertTrue(block.getVisualShape(state, null, null, null).isEmpty());
		// With canOcclude false, neighbouring faces are still drawn beside the toaster; the
		// redstone test gets null level and position here, so the toaster's predicate must not use
		// them.
		assertFalse(block.properties().canOcclude);
		assertFalse(block.properties().isRedstoneConductor.test(state, null, null));
	}
}
