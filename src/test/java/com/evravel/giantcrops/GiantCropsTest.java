package com.evravel.giantcrops;

import static example.GiantCropsExample.grow;
import static example.GiantCropsExample.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evravel.giantcrops.config.GiantCropsConfig;

import example.GiantCropsExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;

import org.junit.Test;

/**
 * Runs each job through the mod as the example starts it, with the mixin woven by the agent.
 */
public class GiantCropsTest {
	private static final Path FILE = Path.of("config", "giant_crops.json");
	private static final List<String> NAMES = List.of("giant_carrot", "giant_potato", "giant_poisonous_potato", "giant_beetroot");

	@Test
	public void startRegistersEachBlockWithItsItemAndFillsTheTabInOrder() throws Exception {
		for (int i = 0; i < 4; i++) {
			assertSame(GiantCropsExample.start().get(i), BuiltInRegistries.BLOCK.getValue(GiantCrops.id(NAMES.get(i))));
			assertSame(BuiltInRegistries.BLOCK.getValue(GiantCrops.id(NAMES.get(i))), ((BlockItem) BuiltInRegistries.ITEM.getValue(GiantCrops.id(NAMES.get(i)))).getBlock());
		}
	}

	@Test
	public void eachBlockHasItsArt() {
		for (String name : NAMES) {
			for (String path : List.of("blockstates/", "models/block/", "items/")) {
				assertNotNull(getClass().getResource("/assets/giant_crops/" + path + name + ".json"));
			}
			assertNotNull(getClass().getResource("/assets/giant_crops/textures/block/" + name + ".png"));
		}
	}

	@Test
	public void ripeningCropTurnsGiantWhenRolled() {
		GiantCropsConfig.get().giantCropChance = 1;
		assertEquals(Map.of("giant_crops:giant_carrot", 9), grow(Blocks.CARROTS, 9));
		assertEquals(Map.of("giant_crops:giant_beetroot", 9), grow(Blocks.BEETROOTS, 9));
		assertEquals(Map.of("minecraft:wheat", 9), grow(Blocks.WHEAT, 9));
		assertEquals(List.of("giant_crops:giant_poisonous_potato", "giant_crops:giant_potato"), List.copyOf(grow(Blocks.POTATOES, 500).keySet()));
		ServerLevel level = new ServerLevel();
		BlockPos pos = new BlockPos(0, 0, 0);
		level.setBlock(pos, Blocks.CARROTS.defaultBlockState().setValue(null, 5), 3);
		Blocks.CARROTS.randomTick(level.getBlockState(pos), level, pos, new RandomSource());
		assertSame(Blocks.CARROTS, level.getBlockState(pos).getBlock());
		GiantCropsConfig.get().giantCropChance = 0;
		assertEquals(Map.of("minecraft:potatoes", 9), grow(Blocks.POTATOES, 9));
	}

	@Test
	public void giantPotatoIsPoisonousOnlyBelowTheVariantChance() {
		assertSame(GiantCrops.GIANT_POISONOUS_POTATO, GiantCrops.getGiantCropFor(Blocks.POTATOES.defaultBlockState(), random(0.049)));
		assertSame(GiantCrops.GIANT_POTATO, GiantCrops.getGiantCropFor(Blocks.POTATOES.defaultBlockState(), random(0.05)));
	}

	@Test
	public void missingFileGetsTheDefaultAndSavedChanceLoadsBack() throws Exception {
		Files.deleteIfExists(FILE);
		GiantCropsConfig.load();
		assertEquals("{\"giantCropChance\":0.04}", Files.readString(FILE));
		GiantCropsConfig.get().giantCropChance = 0.25;
		GiantCropsConfig.save();
		GiantCropsConfig.load();
		assertEquals(0.25, GiantCropsConfig.get().giantCropChance, 0);
	}

	@Test
	public void settingsScreenSavesAClampedPercentAndRefusesText() throws Exception {
		Screen screen = GiantCropsExample.openSettings();
		assertEquals(List.of("[12.50]", "Save", "Done", "Giant Crops", "Giant crop chance", "Percent per ripening crop, 0 to 100", "Saved"), type(screen, " 12,5 "));
		assertEquals("{\"giantCropChance\":0.125}", Files.readString(FILE));
		assertTrue(type(screen, "abc").contains("Invalid number"));
		assertEquals("{\"giantCropChance\":0.125}", Files.readString(FILE));
		assertTrue(type(screen, "250").contains("[100.00]"));
		screen.onClose();
		assertSame(GiantCropsExample.PARENT, GiantCropsExample.MINECRAFT.screen);
	}

	private static RandomSource random(double value) {
		return new RandomSource() {
			@Override
			public double nextDouble() {
				return value;
			}
		};
	}
}
