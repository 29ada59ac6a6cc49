package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

/** Stand-in for Fabric API's tab events: keeps each tab's listeners. */
public class CreativeModeTabEvents {
	private static final HashMap<ResourceKey<?>, Event> EVENTS = new HashMap<>();

	public static Event modifyOutputEvent(ResourceKey<?> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event()); }

	/** A tab's listeners, each handed the tab's output when it is built. */
	public static class Event extends ArrayList<Consumer<Consumer<Block>>> {
		public void register(Consumer<Consumer<Block>> listener) { add(listener); }

		public List<Block> build() {
			List<Block> contents = new ArrayList<>();
			forEach(listener -> listener.accept(contents::add));
			return contents;
		}
	}
}
