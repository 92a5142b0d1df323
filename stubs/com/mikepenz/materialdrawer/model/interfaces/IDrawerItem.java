// Stand-in for the drawer library's item type: it makes its own row.
package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDrawerItem {
    View generateView(Context context, ViewGroup parent);
}
