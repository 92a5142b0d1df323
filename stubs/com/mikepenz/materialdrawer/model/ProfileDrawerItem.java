// Stand-in for the drawer library's profile item. Like a setting entry it never becomes the active
// profile unless selectable.
package com.mikepenz.materialdrawer.model;

import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class ProfileDrawerItem extends BaseDrawerItem implements IProfile {
    public ImageHolder icon;
    public boolean selectable;

    @Override
    public StringHolder getName() {
        return name;
    }
}
