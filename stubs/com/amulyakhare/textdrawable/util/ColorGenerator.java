// Stand-in for TextDrawable's colour generator (not served here): colours from a fixed palette.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    /**
     * Holds six colours, fewer than the library's MATERIAL palette.
     */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFF9575CD, 0xFF4DB6AC});
    private final int[] palette;
    private final Random random = new Random();

    ColorGenerator(int[] palette) {
        this.palette = palette;
    }

    /** A colour of the palette, at random. */
    public int getRandomColor() {
        return palette[random.nextInt(palette.length)];
    }
}
