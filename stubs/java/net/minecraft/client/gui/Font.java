package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in: six pixels a character. */
public class Font {
	/**
	 * This stub counts characters, unlike Minecraft, which adds up each glyph's width.
	 */
	public int width(Component text) { return text.getString().length() * 6; }
}
