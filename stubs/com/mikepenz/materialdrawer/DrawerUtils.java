// Stand-in for the drawer library's sticky-footer helper.
package com.mikepenz.materialdrawer;

import android.view.View;

public class DrawerUtils {
    /** Selects the sticky footer's row at position (after its divider), clicking it when fireOnClick. */
    public static void setStickyFooterSelection(DrawerBuilder builder, int position, Boolean fireOnClick) {
        View row = position < 0 || builder.mStickyFooterView == null ? null
                : builder.mStickyFooterView.getChildAt(builder.mStickyFooterDivider ? position + 1 : position);
        if (row != null) {
            row.setSelected(true);
            if (Boolean.TRUE.equals(fireOnClick)) row.performClick();
        }
    }
}
