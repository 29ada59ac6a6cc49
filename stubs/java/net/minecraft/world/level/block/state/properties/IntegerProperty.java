package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft's whole-number block property. */
public class IntegerProperty {
}
