package net.minecraft.world.level.block;

/** Stand-in: the melon and the crops. */
public class Blocks {
	public static final Block MELON = new Block(null), POTATOES = new CropBlock(), CARROTS = new CropBlock(), BEETROOTS = new CropBlock(), WHEAT = new CropBlock();
}
