// The drawer library's dimen resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class q {
    public static final int material_drawer_margin = R.dimen.material_drawer_margin;
    public static final int material_drawer_sticky_footer_elevation = R.dimen.material_drawer_sticky_footer_elevation;
    public static final int material_drawer_padding = R.dimen.material_drawer_padding;
    public static final int material_drawer_vertical_padding = R.dimen.material_drawer_vertical_padding;
    public static final int material_drawer_width = R.dimen.material_drawer_width;
}
