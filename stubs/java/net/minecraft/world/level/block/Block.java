package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's block. */
public class Block {
	public static final int UPDATE_ALL = 3;

	public Block(BlockBehaviour.Properties properties) { }
	/**
	 * A new state on each call; Minecraft returns one shared state.
	 */
	public BlockState defaultBlockState() { return new BlockState(this); }
}
