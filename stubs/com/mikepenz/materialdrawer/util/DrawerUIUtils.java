// Stand-in for the drawer library's size helpers.
package com.mikepenz.materialdrawer.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.mikepenz.materialdrawer.R;
import com.mikepenz.materialize.util.UIUtils;

public class DrawerUIUtils {
    /** The screen less an action bar's height, at most material_drawer_width. */
    public static int getOptimalDrawerWidth(Context context) {
        Resources res = context.getResources();
        // A fixed 56dp stands for the action bar here, where the library reads its height from the
        // theme.
        return Math.min(res.getDisplayMetrics().widthPixels - (int) UIUtils.convertDpToPixel(56, context),
                res.getDimensionPixelSize(R.dimen.material_drawer_width));
    }

    /** The drawer rows' side padding. */
    public static void setDrawerVerticalPadding(View view) {
        int padding = view.getResources().getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
        view.setPadding(padding, 0, padding, 0);
    }
}
