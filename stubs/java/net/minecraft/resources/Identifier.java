package net.minecraft.resources;

/** Stand-in for Minecraft's identifier, shown as namespace:path. */
public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	public String toString() { return namespace + ":" + path; }
}
