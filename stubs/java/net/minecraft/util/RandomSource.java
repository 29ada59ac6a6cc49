package net.minecraft.util;

import java.util.Random;

/** Stand-in for Minecraft's random source, on java.util.Random. */
public class RandomSource extends Random {
}
