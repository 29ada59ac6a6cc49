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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

/**
 * The example, in the host's part: starts the mod, types each argument after the first into its
 * settings screen, then grows a row of each crop as long as the first argument.
 */
public class GiantCropsExample {
	public static void main(String[] args) throws ReflectiveOperationException {
		((ModInitializer) Loader.entrypoint("main")).onInitialize();
		System.out.println("Natural Blocks tab: " + CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS).build().stream().map(BuiltInRegistries.BLOCK::getKey).toList());
		Minecraft minecraft = new Minecraft();
		Screen parent = new Screen(null) { };
		minecraft.setScreen(((ModMenuApi) Loader.entrypoint("modmenu")).getModConfigScreenFactory().create(parent));
		Screen screen = minecraft.screen;
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				((EditBox) screen.renderables.get(0)).setValue(args[i]);
				((Button) screen.renderables.get(1)).onPress();
				System.out.print("Typed " + args[i] + ", pressed Save; ");
			}
			System.out.println("chance " + GiantCropsConfig.get().giantCropChance + ", the screen:");
			screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
		}
		((Button) screen.renderables.get(2)).onPress();
		System.out.println("Pressed Done; the parent screen is back: " + (minecraft.screen == parent));
		for (CropBlock crop : List.of(Blocks.POTATOES, Blocks.CARROTS, Blocks.BEETROOTS, Blocks.WHEAT)) {
			ServerLevel level = new ServerLevel();
			Map<String, Integer> grown = new TreeMap<>();
			int ticks = 0;
			for (int x = 0; x < Integer.parseInt(args[0]); x++) {
				BlockPos pos = new BlockPos(x, 0, 0);
				level.setBlock(pos, crop.defaultBlockState(), 3);
				for (; level.getBlockState(pos).is(crop) && level.getBlockState(pos).value() < crop.getMaxAge(); ticks++) {
					crop.randomTick(level.getBlockState(pos), level, pos, new RandomSource());
				}
				grown.merge(BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()).toString(), 1, Integer::sum);
			}
			System.out.println(BuiltInRegistries.BLOCK.getKey(crop) + " grew in " + ticks + " ticks into " + grown);
		}
	}
}
