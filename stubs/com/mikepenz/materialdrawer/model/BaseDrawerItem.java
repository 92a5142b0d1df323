// Stand-in for the drawer library's drawer item; its row shows the name.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.mikepenz.materialize.util.UIUtils;

/**
 * Unlike the library's item, the row is a bare text view of the name, and the identifier starts at
 * 0, not -1.
 */
public class BaseDrawerItem implements IDrawerItem {
    public long mIdentifier;
    public Object mTag;
    public boolean mEnabled = true;
    public StringHolder name;

    @Override
    public View generateView(Context context, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setText(name == null ? null : name.getText());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight((int) UIUtils.convertDpToPixel(48, context));
        DrawerUIUtils.setDrawerVerticalPadding(row);
        return row;
    }
}
