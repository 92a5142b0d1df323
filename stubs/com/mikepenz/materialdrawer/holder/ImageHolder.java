// Stand-in for the drawer library's image holder: an icon.
package com.mikepenz.materialdrawer.holder;

import com.mikepenz.iconics.typeface.IIcon;

public class ImageHolder {
    public final IIcon icon;

    public ImageHolder(IIcon icon) {
        this.icon = icon;
    }
}
