package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for Minecraft's client: shows one screen at a time. */
public class Minecraft {
	public final Font font = new Font();
	public Screen screen;

	public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this); }
}
