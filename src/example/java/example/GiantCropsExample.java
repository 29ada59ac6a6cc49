package example;

import com.evravel.giantcrops.config.GiantCropsConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

/**
 * The example, in the host's part: starts the mod, types each argument after the first into its
 * settings screen, then grows a row of each crop as long as the first argument.
 */
public class GiantCropsExample {
	public static final Minecraft MINECRAFT = new Minecraft();
	public static final Screen PARENT = new Screen(Component.literal("Mods")) { };

	public static void main(String[] args) throws ReflectiveOperationException {
		System.out.println("Natural Blocks tab: " + start().stream().map(BuiltInRegistries.BLOCK::getKey).toList());
		System.out.println("Loaded chance: " + GiantCropsConfig.get().giantCropChance + "; the settings screen:");
		Screen screen = openSettings();
		screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
		for (int i = 1; i < args.length; i++) {
			System.out.println("Typed " + args[i] + " and pressed Save:");
			type(screen, args[i]);
		}
		((Button) screen.renderables.get(2)).onPress();
		System.out.println("Pressed Done; back on the parent screen: " + (MINECRAFT.screen == PARENT));
		for (CropBlock crop : List.of(Blocks.POTATOES, Blocks.CARROTS, Blocks.BEETROOTS, Blocks.WHEAT)) {
			System.out.println(BuiltInRegistries.BLOCK.getKey(crop) + " row grew into " + grow(crop, Integer.parseInt(args[0])));
		}
	}

	/** Starts the mod as the loader does, and builds the Natural Blocks tab. */
	public static List<Block> start() throws ReflectiveOperationException {
		((ModInitializer) Loader.entrypoint("main")).onInitialize();
		return CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS).build();
	}

	/** Opens the mod's settings screen over the parent screen, as Mod Menu does. */
	public static Screen openSettings() throws ReflectiveOperationException {
		MINECRAFT.setScreen(((ModMenuApi) Loader.entrypoint("modmenu")).getModConfigScreenFactory().create(PARENT));
		return MINECRAFT.screen;
	}

	/** Types the text into the field, presses Save and draws the screen. */
	public static GuiGraphicsExtractor type(Screen screen, String text) {
		((EditBox) screen.renderables.get(0)).setValue(text);
		((Button) screen.renderables.get(1)).onPress();
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		screen.extractRenderState(graphics, 0, 0, 0);
		return graphics;
	}

	/** Plants a row of the crop, random-ticks each plant until it is ripe or giant, and counts what grew. */
	public static Map<String, Integer> grow(CropBlock crop, int count) {
		ServerLevel level = new ServerLevel();
		Map<String, Integer> grown = new TreeMap<>();
		for (int x = 0; x < count; x++) {
			BlockPos pos = new BlockPos(x, 0, 0);
			level.setBlock(pos, crop.defaultBlockState(), Block.UPDATE_ALL);
			while (level.getBlockState(pos).is(crop) && level.getBlockState(pos).value() < crop.getMaxAge()) {
				crop.randomTick(level.getBlockState(pos), level, pos, new RandomSource());
			}
			grown.merge(BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()).toString(), 1, Integer::sum);
		}
		return grown;
	}
}
