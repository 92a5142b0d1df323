// Stand-in for the toggle that the drawer library makes for the builder's toolbar (appcompat's
// ActionBarDrawerToggle keeps these fields private): its arrow (mSlider) follows the drawer and shows as
// the toolbar's navigation icon through mActivityImpl.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public boolean mDrawerIndicatorEnabled = true, mWarnedForDisplayHomeAsUp;
    public final int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    /** Navigation clicks while the arrow is not shown. */
    public View.OnClickListener mToolbarNavigationClickListener;

    public DrawerToggle(DrawerBuilder builder, Activity activity, DrawerLayout drawer, Toolbar toolbar, int open, int close) {
        mActivityImpl = new ToolbarDelegate(toolbar);
        mDrawerLayout = drawer;
        mSlider = new DrawerArrowDrawable(toolbar.getContext());
        mOpenDrawerContentDescRes = open;
        mCloseDrawerContentDescRes = close;
    }

    /** The arrow's position, from 0 (closed) to 1 (open). */
    public void setPosition(float position) {
        // Only the arrow's progress is set here, whereas appcompat's ActionBarDrawerToggle also
        // turns the arrow's vertical mirror on at 1 and off at 0.
        mSlider.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** A toolbar always shows its navigation icon. */
        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
