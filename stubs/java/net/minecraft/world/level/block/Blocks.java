package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Stand-in: the melon and the crops. */
public class Blocks {
	public static final Block MELON = new Block(null);
	public static final CropBlock POTATOES = crop("potatoes", 7), CARROTS = crop("carrots", 7), BEETROOTS = crop("beetroots", 3), WHEAT = crop("wheat", 7);

	private static CropBlock crop(String name, int maxAge) {
		CropBlock crop = new CropBlock(maxAge);
		BuiltInRegistries.BLOCK.put(Identifier.fromNamespaceAndPath("minecraft", name), crop);
		return crop;
	}
}
