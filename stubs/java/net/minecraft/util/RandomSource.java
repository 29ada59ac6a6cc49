package net.minecraft.util;

import java.util.Random;

/** Stand-in on java.util.Random. */
public class RandomSource extends Random {
}
