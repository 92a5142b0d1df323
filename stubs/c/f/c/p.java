// The drawer library's color resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class p {
    public static final int material_drawer_background = R.color.material_drawer_background;
    public static final int material_drawer_divider = R.color.material_drawer_divider;
}
