package net.minecraft.client.gui;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's renderer: prints each text it is given, and keeps it. */
public class GuiGraphicsExtractor extends ArrayList<String> {
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		add(text.getString());
		System.out.println("  " + text.getString());
	}
}
