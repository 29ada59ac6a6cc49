package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's item. */
public class Item {
	public Item(Properties properties) { }

	/** Stand-in for the item's settings. */
	public static class Properties {
		public Properties setId(ResourceKey<Item> key) { return this; }
	}
}
