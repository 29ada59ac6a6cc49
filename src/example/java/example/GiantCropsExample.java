/*
 * Runs the mod outside a game: it starts the mod, prints what the mod put into the Natural Blocks
 * tab, then opens the mod's settings screen over a blank parent. Each argument is typed into the
 * box and Save is pressed, and the stored chance and the screen are printed after each one. Done
 * is pressed last, and the output says whether the parent came back.
 */
package example;

import com.evravel.giantcrops.GiantCrops;
import com.evravel.giantcrops.client.GiantCropsModMenu;
import com.evravel.giantcrops.config.GiantCropsConfig;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;

/**
 * The example, in the game's part: starts the mod and types each argument into its settings screen.
 */
public class GiantCropsExample {
	public static void main(String[] args) {
		new GiantCrops().onInitialize();
		// Building the tab runs each listener registered for it, so onInitialize must come first.
		System.out.println("Natural Blocks tab: " + CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS).build().stream().map(BuiltInRegistries.BLOCK::getKey).toList());
		Minecraft minecraft = new Minecraft();
		Screen parent = new Screen(null) { };
		minecraft.setScreen(new GiantCropsModMenu().getModConfigScreenFactory().create(parent));
		Screen screen = minecraft.screen;
		show(screen);
		// The casts assume the screen adds its box, then Save, then Done; any other order throws
		// ClassCastException.
		for (String value : args) {
			((EditBox) screen.renderables.get(0)).setValue(value);
			((Button) screen.renderables.get(1)).onPress();
			System.out.print("Typed " + value + ", pressed Save; ");
			show(screen);
		}
		((Button) screen.renderables.get(2)).onPress();
		System.out.println("Pressed Done; the parent screen is back: " + (minecraft.screen == parent));
	}

	private static void show(Screen screen) {
		System.out.println("chance " + GiantCropsConfig.get().giantCropChance + ", the screen:");
		screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
	}
}
