// Stand-in for the drawer library's built drawer.
package com.mikepenz.materialdrawer;

import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * Only holds its builder, unlike the library's Drawer, which also opens and closes it.
 */
public class Drawer {
    public final DrawerBuilder mDrawerBuilder;

    public Drawer(DrawerBuilder builder) {
        mDrawerBuilder = builder;
    }

    public interface OnDrawerItemClickListener {
        boolean onItemClick(View view, int position, IDrawerItem drawerItem);
    }
}
