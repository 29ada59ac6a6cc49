/*
 * Hooks the end of each crop random tick and, when that tick just brought a supported crop to its
 * final age, may swap the block for its giant form. Decisions go through GiantCrops: support
 * check, chance roll, then block choice.
 */
package com.evravel.giantcrops.mixin;

import com.evravel.giantcrops.GiantCrops;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CropBlock.class)
public abstract class CropBlockMixin {
	@Shadow
	public abstract int getMaxAge();

	@Shadow
	public abstract IntegerProperty getAgeProperty();

	@Inject(method = "randomTick", at = @At("TAIL"))
	private void giant_crops$maybeGrowGiantCrop(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
		if (!GiantCrops.isSupportedCrop(state)) {
			return;
		}

		IntegerProperty ageProperty = this.getAgeProperty();
		if (!state.hasProperty(ageProperty)) {
			return;
		}

		// Only act when this tick grew the crop into its final age.
		int maxAge = this.getMaxAge();
		int previousAge = state.getValue(ageProperty);
		// The state argument is from before the tick, so with a max age of 7 only age 6 can have
		// just ripened.
		if (previousAge != maxAge - 1) {
			return;
		}

		BlockState currentState = level.getBlockState(pos);
		// The block is reread from the level because the tick may have changed it; the (Object)
		// cast lets the mixin compare itself to the block instance it is merged into.
		if (currentState.getBlock() != (Object) this || !currentState.hasProperty(ageProperty)) {
			return;
		}

		if (currentState.getValue(ageProperty) != maxAge) {
			return;
		}

		if (!GiantCrops.rollGiantCrop(random)) {
			return;
		}

		Block giantCrop = GiantCrops.getGiantCropFor(currentState, random);
		if (giantCrop == null) {
			return;
		}

		level.setBlock(pos, giantCrop.defaultBlockState(), Block.UPDATE_ALL);
	}
}
