package net.minecraft.world.level.block;

/** Stand-in for Minecraft's crop, which the mod's mixin targets. */
public class CropBlock extends Block {
	public CropBlock() { super(null); }
}
