/*
 * Checks start-up, the crop roll, the config file and the settings screen, mostly by running the
 * example's main and searching what it printed. The tests share the static config object, the
 * registries and the config file in the working directory, which one test deletes. A random source
 * that returns one fixed value puts each roll on a known side of its threshold.
 */
package com.evravel.giantcrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evravel.giantcrops.config.GiantCropsConfig;

import example.GiantCropsExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;

import org.junit.Test;

/**
 * Runs each job through the mod's own code, mostly as the example starts it.
 */
public class GiantCropsTest {
	private static final Path FILE = Path.of("config", "giant_crops.json");

	/**
	 * Captures what main prints by pointing System.out at a buffer for the call, then puts the
	 * console back.
	 */
	private static String run(String... args) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		GiantCropsExample.main(args);
		System.setOut(console);
		return out.toString();
	}

	private static RandomSource rolling(double value) {
		return new RandomSource() {
			@Override
			public double nextDouble() {
				return value;
			}
		};
	}

	@Test
	public void startRegistersEachBlockWithItsItemAndArtAndFillsTheTabInOrder() {
		// With no closing bracket, this checks only that these four come first, in this order.
		assertTrue(run().contains("[giant_crops:giant_carrot, giant_crops:giant_potato, giant_crops:giant_poisonous_potato, giant_crops:giant_beetroot"));
		for (String name : new String[] {"giant_carrot", "giant_potato", "giant_poisonous_potato", "giant_beetroot"}) {
			assertTrue(BuiltInRegistries.ITEM.getValue(GiantCrops.id(name)) instanceof BlockItem);
			// Each art path doubles as the failure message when that resource is missing from the
			// classpath.
			for (String art : new String[] {"blockstates/%s.json", "models/block/%s.json", "items/%s.json", "textures/block/%s.png"}) {
				assertNotNull(art, getClass().getResource("/assets/giant_crops/" + art.formatted(name)));
			}
		}
	}

	@Test
	public void ripeningCropRollsTheChanceOnceAndPicksItsGiant() {
		GiantCropsConfig.get().giantCropChance = 0.25;
		// With chance 0.25, a roll of 0.24 gives a giant but 0.25 does not, so the roll must be
		// strictly below the chance.
		assertTrue(GiantCrops.rollGiantCrop(rolling(0.24)));
		assertFalse(GiantCrops.rollGiantCrop(rolling(0.25)));
		assertNull(GiantCrops.getGiantCropFor(Blocks.WHEAT.defaultBlockState(), rolling(0)));
		assertSame(GiantCrops.GIANT_CARROT, GiantCrops.getGiantCropFor(Blocks.CARROTS.defaultBlockState(), rolling(0)));
		// The same potato roll picks the poisonous giant below 0.05 and the plain one from 0.05
		// up.
		assertSame(GiantCrops.GIANT_POISONOUS_POTATO, GiantCrops.getGiantCropFor(Blocks.POTATOES.defaultBlockState(), rolling(0.049)));
		assertSame(GiantCrops.GIANT_POTATO, GiantCrops.getGiantCropFor(Blocks.POTATOES.defaultBlockState(), rolling(0.05)));
	}

	@Test
	public void missingFileGetsTheDefaultAndSavedChanceLoadsBack() throws Exception {
		Files.deleteIfExists(FILE);
		assertTrue(run().contains("chance 0.04,"));
		assertEquals("{\"giantCropChance\":0.04}", Files.readString(FILE));
		// Typing 25 saves 25 percent, so the next run prints 0.25.
		run("25");
		assertTrue(run().contains("chance 0.25,"));
	}

	@Test
	public void settingsScreenSavesAClampedPercentAndRefusesText() throws Exception {
		// ' 12,5 ' is trimmed and its comma read as a decimal point, giving 0.125, shown as 12.50;
		// 'abc' keeps 0.125 and shows Invalid number; 250 is clamped to 1.0, shown as 100.00.
		String out = run(" 12,5 ", "abc", "250");
		assertTrue(out, out.contains("chance 0.125, the screen:\n  [12.50]\n  Save\n  Done\n  Giant Crops\n  Giant crop chance\n  Percent per ripening crop, 0 to 100\n  Saved\n"));
		assertTrue(out, out.contains("chance 0.125, the screen:\n  [abc]"));
		assertTrue(out, out.contains("Invalid number\nTyped 250, pressed Save; chance 1.0, the screen:\n  [100.00]"));
		assertTrue(out, out.contains("parent screen is back: true"));
		assertEquals("{\"giantCropChance\":1.0}", Files.readString(FILE));
	}
}
