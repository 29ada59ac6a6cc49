package com.evravel.giantcrops.config;

import com.evravel.giantcrops.GiantCrops;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds the giant crop chance and keeps it in config/giant_crops.json in the game folder.
 */
public class GiantCropsConfig {
	private static final Path FILE = Path.of("config", "giant_crops.json");
	private static GiantCropsConfig instance = new GiantCropsConfig();

	public double giantCropChance = GiantCrops.DEFAULT_GIANT_CROP_CHANCE;

	public static GiantCropsConfig get() {
		return instance;
	}

	/**
	 * Reads the file, then writes it back, so that a first start leaves one with the default chance.
	 */
	public static void load() {
		try {
			// A read error leaves the instance held before in place, and save() below then writes
			// that one out.
			instance = Files.exists(FILE) ? new Gson().fromJson(Files.readString(FILE), GiantCropsConfig.class) : new GiantCropsConfig();
		} catch (IOException exception) {
			GiantCrops.LOGGER.error("Could not read " + FILE, exception);
		}
		save();
	}

	public static void save() {
		try {
			// The config folder may not exist on a first start, and writeString does not create
			// it.
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, new Gson().toJson(instance));
		} catch (IOException exception) {
			GiantCrops.LOGGER.error("Could not write " + FILE, exception);
		}
	}

	/**
	 * For example, clamp(2.5, 0, 1) gives 1.0 and clamp(-1, 0, 1) gives 0.0.
	 */
	public static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
