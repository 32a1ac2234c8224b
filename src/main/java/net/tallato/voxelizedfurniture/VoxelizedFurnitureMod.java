/*
 * Runs once at mod start-up, turning each short name into a namespaced id and registering a block
 * built by its factory, followed by a block item under the same id.
 */
package net.tallato.voxelizedfurniture;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.tallato.voxelizedfurniture.block.ToasterGreenBlock;
import net.tallato.voxelizedfurniture.block.ToasterLightBlueBlock;
import net.tallato.voxelizedfurniture.block.ToasterLightGrayBlock;

/**
 * Main entrypoint: registers the toasters, each with an item of the same id that places it.
 */
public class VoxelizedFurnitureMod implements ModInitializer {
	public static final String MOD_ID = "voxelizedfurniture";

	@Override
	public void onInitialize() {
		register("toaster_green", ToasterGreenBlock::new);
		register("toaster_light_blue", ToasterLightBlueBlock::new);
		register("toaster_light_gray", ToasterLightGrayBlock::new);
	}

	/**
	 * The factory gets fresh properties that already carry the block key, so the block is built
	 * knowing its own id; each name can be registered once, because the registry rejects a second
	 * entry under the same id.
	 */
	private static void register(String name, Function<BlockBehaviour.Properties, Block> factory) {
		Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, name);
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id);
		// The block is registered first because the item below is built from this registered
		// instance, so the item places exactly that object.
		Block block = Registry.register(BuiltInRegistries.BLOCK, key,
				factory.apply(BlockBehaviour.Properties.of().setId(key)));
		// The item reuses the block's id: for example, toaster_green becomes
		// voxelizedfurniture:toaster_green in both registries.
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
		Registry.register(BuiltInRegistries.ITEM, itemKey,
				new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix()));
	}
}
