package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Stand-in: holds its text. */
public class EditBox {
	private String value = "";

	/**
	 * Every argument is ignored, unlike Minecraft's box.
	 */
	public EditBox(Font font, int x, int y, int width, int height, Component message) { }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
