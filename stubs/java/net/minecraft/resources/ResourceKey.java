package net.minecraft.resources;

import net.minecraft.core.Registry;

/** Stand-in: the id a value is registered under. */
public record ResourceKey<T>(Identifier location) {
	/**
	 * The registry is ignored here, unlike Minecraft's key.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new ResourceKey<>(location); }
}
