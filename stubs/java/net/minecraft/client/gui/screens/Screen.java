package net.minecraft.client.gui.screens;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/** Stand-in: keeps its widgets and draws their texts. */
public abstract class Screen {
	public final ArrayList<Object> renderables = new ArrayList<>();
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font = new Font();
	protected int width = 320, height = 240;

	protected Screen(Component title) { this.title = title; }
	protected void init() { }
	public void init(Minecraft minecraft) { this.minecraft = minecraft; renderables.clear(); init(); }
	protected <T> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	public void onClose() { minecraft.setScreen(null); }

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (Object widget : renderables) {
			// A widget that is neither Button nor EditBox fails the cast here; Minecraft renders
			// each renderable itself.
			graphics.text(font, widget instanceof Button button ? button.getMessage() : Component.literal("[" + ((EditBox) widget).getValue() + "]"), 0, 0, -1, false);
		}
	}
}
