// The drawer library's layout resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class t {
    public static final int material_drawer = R.layout.material_drawer;
    public static final int material_drawer_fits_not = R.layout.material_drawer_fits_not;
    public static final int material_drawer_slider = R.layout.material_drawer_slider;
    public static final int material_drawer_recycler_view = R.layout.material_drawer_recycler_view;
}
