package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in renderer: prints each text. */
public class GuiGraphicsExtractor {
	/**
	 * Prints the text instead of drawing it, ignoring position, colour and shadow.
	 */
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) { System.out.println("  " + text.getString()); }
}
