// The drawer library's string resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class u {
    public static final int material_drawer_open = R.string.material_drawer_open;
    public static final int material_drawer_close = R.string.material_drawer_close;
}
