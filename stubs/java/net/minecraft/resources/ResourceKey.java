package net.minecraft.resources;

import net.minecraft.core.Registry;

/** Stand-in for Minecraft's resource key: the id a value is registered under. */
public record ResourceKey<T>(Identifier location) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new ResourceKey<>(location); }
}
