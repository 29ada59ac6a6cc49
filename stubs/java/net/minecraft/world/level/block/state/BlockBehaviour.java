package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

/** Stand-in holding the block settings. */
public class BlockBehaviour {
	/** Stand-in for the block's settings. */
	public static class Properties {
		/**
		 * Nothing is copied here, unlike Minecraft.
		 */
		public static Properties ofFullCopy(Block block) { return new Properties(); }
		public Properties setId(ResourceKey<Block> key) { return this; }
	}
}
