/*
 * Registers four giant crop blocks with matching block items, lists them in the natural blocks
 * creative tab, and offers the helpers that crop growth code uses to turn a ripe crop giant. The
 * block fields are set by static initializers, so registration happens when the class loads,
 * before onInitialize loads the config. Callers check isSupportedCrop, then rollGiantCrop, then
 * getGiantCropFor.
 */
package com.evravel.giantcrops;

import com.evravel.giantcrops.config.GiantCropsConfig;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GiantCrops implements ModInitializer {
	public static final String MOD_ID = "giant_crops";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final double DEFAULT_GIANT_CROP_CHANCE = 0.04;
	/**
	 * Applied only after a potato has already rolled giant, so with a giant chance of 0.04 the
	 * poisonous odds are 0.04 × 0.05 = 0.002.
	 */
	private static final double POISONOUS_POTATO_VARIANT_CHANCE = 0.05;

	/**
	 * Each giant block takes a full copy of the melon block's properties.
	 */
	public static final Block GIANT_POTATO = registerBlock(
		"giant_potato",
		Block::new,
		BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)
	);

	public static final Block GIANT_POISONOUS_POTATO = registerBlock(
		"giant_poisonous_potato",
		Block::new,
		BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)
	);

	public static final Block GIANT_CARROT = registerBlock(
		"giant_carrot",
		RotatedPillarBlock::new,
		BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)
	);

	public static final Block GIANT_BEETROOT = registerBlock(
		"giant_beetroot",
		Block::new,
		BlockBehaviour.Properties.ofFullCopy(Blocks.MELON)
	);

	@Override
	public void onInitialize() {
		GiantCropsConfig.load();
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS)
			.register(output -> {
				output.accept(GIANT_CARROT);
				output.accept(GIANT_POTATO);
				output.accept(GIANT_POISONOUS_POTATO);
				output.accept(GIANT_BEETROOT);
			});

		LOGGER.info("Giant Crops initialized.");
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	private static <T extends Block> T registerBlock(
		String name,
		Function<BlockBehaviour.Properties, T> factory,
		BlockBehaviour.Properties properties
	) {
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(name));
		// The id is set on the properties before the factory runs, so the block is built with its
		// key; the item reuses the same path under the item registry.
		T block = factory.apply(properties.setId(blockKey));
		Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id(name));
		BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(itemKey));
		Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);

		return block;
	}

	public static boolean rollGiantCrop(RandomSource random) {
		// nextDouble is in [0, 1), so a chance of 0.0 never succeeds and 1.0 always does.
		return random.nextDouble() < GiantCropsConfig.get().giantCropChance;
	}

	public static boolean isSupportedCrop(BlockState cropState) {
		return cropState.is(Blocks.POTATOES)
			|| cropState.is(Blocks.CARROTS)
			|| cropState.is(Blocks.BEETROOTS);
	}

	/**
	 * Returns null for crops that isSupportedCrop rejects, so both must list the same crops;
	 * potatoes consume a second random draw for the poisonous choice.
	 */
	public static Block getGiantCropFor(BlockState cropState, RandomSource random) {
		if (cropState.is(Blocks.POTATOES)) {
			return random.nextDouble() < POISONOUS_POTATO_VARIANT_CHANCE
				? GIANT_POISONOUS_POTATO
				: GIANT_POTATO;
		}

		if (cropState.is(Blocks.CARROTS)) {
			return GIANT_CARROT;
		}

		if (cropState.is(Blocks.BEETROOTS)) {
			return GIANT_BEETROOT;
		}

		return null;
	}
}
