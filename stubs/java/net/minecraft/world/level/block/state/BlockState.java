package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in: a block and the value of its one property, if any. */
public record BlockState(Block getBlock, IntegerProperty property, int value) {
	public boolean is(Block block) { return getBlock == block; }
	public boolean hasProperty(IntegerProperty other) { return property == other; }
	public int getValue(IntegerProperty other) { return value; }
}
