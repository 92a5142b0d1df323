// The drawer library's image holder: an icon.
package c.f.c.x;

import com.mikepenz.iconics.typeface.IIcon;

public class d {
    public final IIcon icon;

    public d(IIcon icon) {
        this.icon = icon;
    }
}
