// Example that does the game's part and no more: it starts the mod from fabric.mod.json as the
// Fabric loader would, places a toaster as a player looking in the given direction would, and
// prints what the placed block does. Usage: <block id> <north|east|south|west>
package example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlaceToaster {
	public static void main(String[] args) throws Exception {
		JsonObject mod = start();
		String allowed = "; allowed: " + BuiltInRegistries.BLOCK.keySet().stream().map(Identifier::path).toList()
				+ ", then north, east, south or west";
		if (args.length != 2) {
			fail("Usage: <block id> <direction>" + allowed);
			return;
		}
		// The player holds the item of that id, which places its block.
		Identifier id = Identifier.fromNamespaceAndPath(mod.get("id").getAsString(), args[0]);
		if (!(BuiltInRegistries.ITEM.getValue(id) instanceof BlockItem item)
				|| item.getBlock() != BuiltInRegistries.BLOCK.getValue(id)) {
			fail("Unknown block '" + args[0] + "'" + allowed);
			return;
		}
		Block block = item.getBlock();
		Direction look = Stream.of(Direction.values()).filter(d -> d.name().equalsIgnoreCase(args[1])).findFirst()
				.orElse(null);
		if (look == null) {
			fail("Unknown direction '" + args[1] + "'; allowed: north, east, south, west");
			return;
		}
		// A real placement context also carries the level, player, hand and hit position; here
		// only the look direction reaches getStateForPlacement.
		BlockState state = block.getStateForPlacement(new BlockPlaceContext(look));
		VoxelShape shape = block.getShape(state, null, null, null);
		System.out.println("placed facing: " + name(state));
		System.out.println("outline boxes: " + shape.toAabbs());
		System.out.println("outline bounds: " + shape.bounds());
		System.out.println("after rotation: " + Stream.of(Rotation.values())
				.map(rotation -> rotation + " " + name(block.rotate(state, rotation))).toList());
		System.out.println("after mirror: "
				+ Stream.of(Mirror.values()).map(mirror -> mirror + " " + name(block.mirror(state, mirror))).toList());
		System.out.println("skylight passes: " + block.propagatesSkylightDown(state) + ", light dampening: "
				+ block.getLightDampening(state) + ", visual shape empty: "
				+ block.getVisualShape(state, null, null, null).isEmpty());
		BlockBehaviour.Properties properties = block.properties();
		System.out.println("strength: " + properties.destroyTime + ", explosion resistance: "
				+ properties.explosionResistance + ", needs the right tool: " + properties.requiresCorrectToolForDrops
				+ ", conducts redstone: " + properties.isRedstoneConductor.test(state, null, null) + ", occludes: "
				+ properties.canOcclude);
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			JsonObject mixins = read(config.getAsString());
			System.out.println("mixin config " + config.getAsString() + ": package "
					+ mixins.get("package").getAsString() + ", client " + mixins.get("client"));
		}
	}

	/** Reads fabric.mod.json, creates each main entrypoint that it names and initializes it. */
	public static JsonObject start() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		// Unlike the Fabric loader, which also accepts entries given as objects with an adapter
		// and a value, this reads each entry only as a class name.
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		return mod;
	}

	public static JsonObject read(String resource) throws IOException {
		try (Reader reader = new InputStreamReader(PlaceToaster.class.getClassLoader().getResourceAsStream(resource),
				StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static String name(BlockState state) {
		return state.getValue(HorizontalDirectionalBlock.FACING).name().toLowerCase(Locale.ROOT);
	}

	private static void fail(String message) {
		System.err.println(message);
		System.exit(2);
	}
}
