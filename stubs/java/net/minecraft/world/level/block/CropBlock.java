package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in: grows one age a random tick up to its maximum. */
public class CropBlock extends Block {
	private static final IntegerProperty AGE = new IntegerProperty();
	private final int maxAge;

	public CropBlock(int maxAge) { super(null); this.maxAge = maxAge; }
	public BlockState defaultBlockState() { return new BlockState(this, AGE, 0); }
	public int getMaxAge() { return maxAge; }
	public IntegerProperty getAgeProperty() { return AGE; }

	public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (state.value() < maxAge) {
			level.setBlock(pos, state.setValue(AGE, state.value() + 1), UPDATE_ALL);
		}
	}
}
