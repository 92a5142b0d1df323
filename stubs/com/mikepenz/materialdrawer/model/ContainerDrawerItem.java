// Stand-in for the drawer library's container item: it shows mView.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class ContainerDrawerItem implements IDrawerItem {
    public enum Position { TOP, BOTTOM, NONE }

    public View mView;
    public Integer mHeight;
    public boolean mDivider;
    public Position mViewPosition = Position.NONE;

    @Override
    public View generateView(Context context, ViewGroup parent) {
        // mHeight, mDivider and mViewPosition go unused here, unlike the library's item.
        if (mView.getParent() != null) ((ViewGroup) mView.getParent()).removeView(mView);
        return mView;
    }
}
