/*
 * Shows the giant crop chance as an editable percentage and writes it back to the shared config
 * when Save is pressed. The field is filled from the stored fraction in init, saveConfig turns the
 * typed percent back into a bounded fraction and saves it, and the render pass draws the labels
 * and the last save status around the widgets.
 */
package com.evravel.giantcrops.client;

import com.evravel.giantcrops.config.GiantCropsConfig;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GiantCropsConfigScreen extends Screen {
	private final Screen parent;
	private EditBox giantChanceField;
	/**
	 * Starts empty and is replaced by saveConfig with a success or invalid-number message, drawn
	 * under the hint text.
	 */
	private Component status = Component.empty();

	public GiantCropsConfigScreen(Screen parent) {
		super(Component.translatable("config.giant_crops.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		int centerX = this.width / 2;
		int startY = this.height / 4;

		this.giantChanceField = new EditBox(
			this.font,
			centerX - 50,
			startY + 50,
			100,
			20,
			Component.translatable("config.giant_crops.giant_chance")
		);
		this.giantChanceField.setValue(formatPercent(GiantCropsConfig.get().giantCropChance));
		this.addRenderableWidget(this.giantChanceField);

		this.addRenderableWidget(Button.builder(
				Component.translatable("config.giant_crops.save"),
				button -> this.saveConfig()
			)
			.bounds(centerX - 154, startY + 112, 150, 20)
			.build());

		// Done returns to the parent without saving, so edits in the field that were not saved are
		// not stored.
		this.addRenderableWidget(Button.builder(
				Component.translatable("gui.done"),
				button -> this.minecraft.setScreen(this.parent)
			)
			.bounds(centerX + 4, startY + 112, 150, 20)
			.build());
	}

	private void saveConfig() {
		try {
			double giantPercent = parsePercent(this.giantChanceField.getValue());

			GiantCropsConfig config = GiantCropsConfig.get();
			// The field holds a percent and the config a fraction, so 12.5 becomes 0.125 before
			// the 0 to 1 bounds are applied.
			config.giantCropChance = GiantCropsConfig.clamp(giantPercent / 100.0, 0.0, 1.0);
			GiantCropsConfig.save();

			this.giantChanceField.setValue(formatPercent(config.giantCropChance));
			this.status = Component.translatable("config.giant_crops.saved");
		} catch (NumberFormatException exception) {
			this.status = Component.translatable("config.giant_crops.invalid_number");
		}
	}

	private static double parsePercent(String value) {
		// Commas are turned into dots so 12,5 parses as 12.5.
		return Double.parseDouble(value.trim().replace(',', '.'));
	}

	private static String formatPercent(double probability) {
		// Locale.ROOT keeps a dot separator; 0.04 displays as 4.00.
		return String.format(Locale.ROOT, "%.2f", probability * 100.0);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);

		int centerX = this.width / 2;
		int startY = this.height / 4;

		this.drawCenteredText(graphics, this.title, centerX, 20, 0xFFFFFFFF);
		this.drawCenteredText(
			graphics,
			Component.translatable("config.giant_crops.giant_chance"),
			centerX,
			startY + 28,
			0xFFFFFFFF
		);
		this.drawCenteredText(
			graphics,
			Component.translatable("config.giant_crops.percent_hint"),
			centerX,
			startY + 76,
			0xFFA0A0A0
		);
		this.drawCenteredText(graphics, this.status, centerX, startY + 96, 0xFFFFFFA0);
	}

	private void drawCenteredText(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
		graphics.text(this.font, text, centerX - this.font.width(text) / 2, y, color, false);
	}

	@Override
	public void onClose() {
		this.minecraft.setScreen(this.parent);
	}
}
