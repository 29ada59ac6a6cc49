package net.minecraft.client.gui;

import java.util.ArrayList;

import net.minecraft.network.chat.Component;

/** Stand-in renderer: prints and keeps each text. */
public class GuiGraphicsExtractor extends ArrayList<String> {
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) { add(text.getString()); System.out.println("  " + text.getString()); }
}
