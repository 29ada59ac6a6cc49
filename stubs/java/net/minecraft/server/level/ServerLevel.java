package net.minecraft.server.level;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in: keeps block states by position. */
public class ServerLevel extends HashMap<BlockPos, BlockState> {
	/**
	 * An unset position gives null here; Minecraft gives an air state.
	 */
	public BlockState getBlockState(BlockPos pos) { return get(pos); }
	public void setBlock(BlockPos pos, BlockState state, int flags) { put(pos, state); }
}
