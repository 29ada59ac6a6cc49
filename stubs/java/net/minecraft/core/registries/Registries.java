package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** Stand-in for the registry keys, which stand-in keys ignore. */
public class Registries {
	/**
	 * These keys are null here, unlike Minecraft's.
	 */
	public static final ResourceKey<Registry<Block>> BLOCK = null;
	public static final ResourceKey<Registry<Item>> ITEM = null;
}
