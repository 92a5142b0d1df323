// The drawer library's attr resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class o {
    public static final int material_drawer_background = R.attr.material_drawer_background;
    public static final int material_drawer_divider = R.attr.material_drawer_divider;
}
