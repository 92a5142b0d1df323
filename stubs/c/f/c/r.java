// The drawer library's drawable resources (stubs/res) under the shrunk build's name.
package c.f.c;

public final class r {
    public static final int material_drawer_shadow_left = R.drawable.material_drawer_shadow_left;
    public static final int material_drawer_shadow_right = R.drawable.material_drawer_shadow_right;
    public static final int material_drawer_shadow_top = R.drawable.material_drawer_shadow_top;
    public static final int material_drawer_shadow_bottom = R.drawable.material_drawer_shadow_bottom;
}
