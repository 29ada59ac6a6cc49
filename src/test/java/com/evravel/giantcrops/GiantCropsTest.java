package com.evravel.giantcrops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import example.GiantCropsExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;

import org.junit.Test;

/**
 * Runs each job through the example, which starts the mod as the loader does, with the mixin woven
 * by the agent.
 */
public class GiantCropsTest {
	private static final Path FILE = Path.of("config", "giant_crops.json");

	private static String run(String... args) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			GiantCropsExample.main(args);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void startRegistersEachBlockWithItsItemAndArtAndFillsTheTabInOrder() throws Exception {
		assertTrue(run("0").contains("tab: [giant_crops:giant_carrot, giant_crops:giant_potato, giant_crops:giant_poisonous_potato, giant_crops:giant_beetroot"));
		for (String name : new String[] {"giant_carrot", "giant_potato", "giant_poisonous_potato", "giant_beetroot"}) {
			assertTrue(BuiltInRegistries.ITEM.getValue(GiantCrops.id(name)) instanceof BlockItem);
			for (String art : new String[] {"blockstates/" + name + ".json", "models/block/" + name + ".json", "items/" + name + ".json", "textures/block/" + name + ".png"}) {
				assertNotNull(art, getClass().getResource("/assets/giant_crops/" + art));
			}
		}
	}

	@Test
	public void cropTurnsGiantOnlyOnTheTickItRipensAndWhenRolled() throws Exception {
		String out = run("2000", "100");
		assertTrue(out, out.contains("carrots grew in 14000 ticks into {giant_crops:giant_carrot=2000}"));
		assertTrue(out, out.contains("beetroots grew in 6000 ticks into {giant_crops:giant_beetroot=2000}"));
		assertTrue(out, out.contains("wheat grew in 14000 ticks into {minecraft:wheat=2000}"));
		Matcher poisonous = Pattern.compile("giant_poisonous_potato=(\\d+)").matcher(out);
		assertTrue(poisonous.find() && Math.abs(Integer.parseInt(poisonous.group(1)) - 100) < 50);
		assertTrue(run("9", "0").contains("potatoes grew in 63 ticks into {minecraft:potatoes=9}"));
	}

	@Test
	public void missingFileGetsTheDefaultAndSavedChanceLoadsBack() throws Exception {
		Files.deleteIfExists(FILE);
		assertTrue(run("0").contains("chance 0.04,"));
		assertEquals("{\"giantCropChance\":0.04}", Files.readString(FILE));
		run("0", "25");
		assertTrue(run("0").contains("chance 0.25,"));
	}

	@Test
	public void settingsScreenSavesAClampedPercentAndRefusesText() throws Exception {
		String out = run("0", " 12,5 ", "abc", "250");
		String screen = "\n  Save\n  Done\n  Giant Crops\n  Giant crop chance\n  Percent per ripening crop, 0 to 100\n  ";
		assertTrue(out, out.contains("Typed  12,5 , pressed Save; chance 0.125, the screen:\n  [12.50]" + screen + "Saved\n"));
		assertTrue(out, out.contains("Typed abc, pressed Save; chance 0.125, the screen:\n  [abc]" + screen + "Invalid number\n"));
		assertTrue(out, out.contains("Typed 250, pressed Save; chance 1.0, the screen:\n  [100.00]" + screen + "Saved\nPressed Done; the parent screen is back: true"));
	}
}
