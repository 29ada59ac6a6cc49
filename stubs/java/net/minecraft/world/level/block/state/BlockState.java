package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in: a block's state; no stand-in block has properties. */
public record BlockState(Block getBlock) {
	public boolean is(Block block) { return getBlock == block; }
	/**
	 * Always false; Minecraft checks the block's properties.
	 */
	public boolean hasProperty(IntegerProperty property) { return false; }
	public int getValue(IntegerProperty property) { throw new IllegalArgumentException("no such property"); }
}
