package net.minecraft.resources;

/** Stand-in: namespace:path. */
public record Identifier(String namespace, String path) {
	/**
	 * No character check here; Minecraft rejects invalid ids.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public String toString() { return namespace + ":" + path; }
}
