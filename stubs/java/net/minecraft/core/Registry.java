package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Stand-in: keeps each value under its id. */
public class Registry<T> extends HashMap<Identifier, T> {
	/**
	 * A duplicate id overwrites here; Minecraft's registry throws.
	 */
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { registry.put(key.location(), value); return value; }
	public T getValue(Identifier id) { return get(id); }
	public Identifier getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null); }
}
