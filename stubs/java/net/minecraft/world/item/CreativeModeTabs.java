package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's keys of the creative tabs. */
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTabs> NATURAL_BLOCKS = new ResourceKey<>(Identifier.withDefaultNamespace("natural_blocks"));
}
