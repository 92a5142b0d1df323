// Stand-in for the drawer library's profile type.
package com.mikepenz.materialdrawer.model.interfaces;

import com.mikepenz.materialdrawer.holder.StringHolder;

public interface IProfile {
    StringHolder getName();
}
