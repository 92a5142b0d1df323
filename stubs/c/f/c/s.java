// The drawer library's id resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class s {
    public static final int material_drawer_recycler_view = R.id.material_drawer_recycler_view;
    public static final int material_drawer_inner_shadow = R.id.material_drawer_inner_shadow;
    public static final int material_drawer_sticky_header = R.id.material_drawer_sticky_header;
    public static final int material_drawer_sticky_footer = R.id.material_drawer_sticky_footer;
    public static final int material_drawer_slider_layout = R.id.material_drawer_slider_layout;
}
