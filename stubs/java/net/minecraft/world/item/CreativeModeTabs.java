package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Stand-in for the creative tab keys. */
public class CreativeModeTabs {
	/**
	 * Typed by this class, not by CreativeModeTab as in Minecraft.
	 */
	public static final ResourceKey<CreativeModeTabs> NATURAL_BLOCKS = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "natural_blocks"));
}
