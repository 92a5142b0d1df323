// Stand-in for TextDrawable's colour generator (not served here): colours from a fixed palette.
package c.a.a.b;

import java.util.Random;

public class a_2 {
    public static final a_2 c = new a_2(new int[]{0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFF9575CD, 0xFF4DB6AC});
    private final int[] palette;
    private final Random random = new Random();

    a_2(int[] palette) {
        this.palette = palette;
    }

    /** A colour of the palette, at random. */
    public int a() {
        return palette[random.nextInt(palette.length)];
    }
}
