package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/** Stand-in, its own builder: runs its action when pressed. */
public record Button(Component getMessage, Consumer<Button> action) {
	public static Button builder(Component message, Consumer<Button> action) { return new Button(message, action); }
	/**
	 * Ignores position and size; Minecraft's builder sets them.
	 */
	public Button bounds(int x, int y, int width, int height) { return this; }
	public Button build() { return this; }
	public void onPress() { action.accept(this); }
}
