// Stand-in for the drawer library's builder (the served one keeps these fields protected, and the app
// builds the drawer from them); its listeners are nested here.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no build step here, unlike the library's builder, so nothing assembles the drawer from
 * these fields and the flags take effect only where other code reads them.
 */
public class DrawerBuilder {
    public boolean mUsed, mAppended, mInnerShadow, mTranslucentNavigationBar, mTranslucentNavigationBarProgrammatically,
            mFullscreen, mSystemUIHidden, mAccountHeaderSticky, mFireInitialOnClick, mMultiSelect,
            mShowDrawerOnFirstLaunch, mShowDrawerUntilDraggedOpened, mGenerateMiniDrawer;
    public boolean mTranslucentStatusBar = true, mActionBarDrawerToggleEnabled = true, mHeaderDivider = true,
            mHeaderPadding = true, mStickyHeaderShadow = true, mFooterDivider = true, mStickyFooterDivider = true,
            mStickyFooterShadow = true;
    public Activity mActivity;
    public RecyclerView.LayoutManager mLayoutManager;
    public ViewGroup mRootView, mStickyFooterView;
    public Boolean mDisplayBelowStatusBar;
    public Toolbar mToolbar;
    public View mCustomView, mHeaderView, mStickyHeaderView, mFooterView, mStickyFooterShadowView;
    public DrawerLayout mDrawerLayout;
    public ScrimInsetsRelativeLayout mSliderLayout;
    public int mSliderBackgroundColor, mSliderBackgroundColorRes = -1, mSliderBackgroundDrawableRes = -1, mDrawerWidth = -1,
            mSelectedItemPosition;
    public Drawable mSliderBackgroundDrawable;
    public Integer mDrawerGravity = Gravity.START, mHeaderHeight;
    public AccountHeader mAccountHeader;
    public DrawerToggle mActionBarDrawerToggle;
    public long mSelectedItemIdentifier;
    public RecyclerView mRecyclerView;
    public final ModelAdapter<IDrawerItem, IDrawerItem> mHeaderAdapter = new ModelAdapter<>();
    /** The drawer's entries, between the header and the footer. */
    public final ModelAdapter<IDrawerItem, IDrawerItem> mItemAdapter = new ModelAdapter<>();
    private final ModelAdapter<IDrawerItem, IDrawerItem> mFooterAdapter = new ModelAdapter<>();
    /**
     * Made at construction here, whereas the library's builder makes its adapter on the first
     * getAdapter call and sets its selection options then.
     */
    public final FastAdapter mAdapter = new FastAdapter(mHeaderAdapter, mItemAdapter, mFooterAdapter);
    public RecyclerView.Adapter mAdapterWrapper;
    public RecyclerView.ItemAnimator mItemAnimator = new DefaultItemAnimator();
    public List<IDrawerItem> mStickyDrawerItems = new ArrayList<>();
    public Drawer.OnDrawerItemClickListener mOnDrawerItemClickListener;
    public MiniDrawer mMiniDrawer;
    public Bundle mSavedInstance;
    public SharedPreferences mSharedPreferences;

    /** A builder for activity, with its content view as the root. */
    public DrawerBuilder(Activity activity) {
        mActivity = activity;
        mRootView = activity.findViewById(android.R.id.content);
        mLayoutManager = new LinearLayoutManager(activity);
    }

    public FastAdapter getAdapter() {
        return mAdapter;
    }

    public IItemAdapter<IDrawerItem, IDrawerItem> getFooterAdapter() {
        return mFooterAdapter;
    }

    public IDrawerItem getDrawerItem(int position) {
        return mAdapter.getItem(position);
    }

    /** Records, once, that the user dragged the drawer open. */
    public static class DraggedOpenListener extends DrawerLayout.SimpleDrawerListener {
        private final DrawerBuilder builder;
        private final SharedPreferences preferences;

        public DraggedOpenListener(DrawerBuilder builder, SharedPreferences preferences) {
            this.builder = builder;
            this.preferences = preferences;
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (newState == DrawerLayout.STATE_DRAGGING) {
                preferences.edit().putBoolean("navigation_drawer_dragged_open", true).apply();
                builder.mDrawerLayout.removeDrawerListener(this);
            }
        }
    }

    /** The toolbar's navigation click: opens or closes the drawer. */
    public static class NavigationClickListener implements View.OnClickListener {
        private final DrawerBuilder builder;

        public NavigationClickListener(DrawerBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onClick(View v) {
            if (builder.mDrawerLayout.isDrawerOpen(builder.mDrawerGravity)) builder.mDrawerLayout.closeDrawer(builder.mDrawerGravity);
            else builder.mDrawerLayout.openDrawer(builder.mDrawerGravity);
        }
    }

    /** The drawer listener when there is no toggle; it reacts to nothing. */
    public static class EmptyDrawerListener extends DrawerLayout.SimpleDrawerListener {
        public EmptyDrawerListener(DrawerBuilder builder) {
        }
    }

    /** A sticky-footer row's click: its item (the row's tag) goes the way of a list row. */
    public static class StickyFooterClickListener implements View.OnClickListener {
        private final DrawerBuilder builder;

        public StickyFooterClickListener(DrawerBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onClick(View v) {
            new ItemClickListener(builder).onClick(v, -1, (IDrawerItem) v.getTag());
        }
    }

    /** A row's click: an enabled item goes to the item-click listener, then the drawer closes. */
    public static class ItemClickListener implements FastAdapter.OnClickListener {
        private final DrawerBuilder builder;

        public ItemClickListener(DrawerBuilder builder) {
            this.builder = builder;
        }

        @Override
        public boolean onClick(View view, int position, IDrawerItem item) {
            if (!(item instanceof BaseDrawerItem) || !((BaseDrawerItem) item).mEnabled) return false;
            if (builder.mOnDrawerItemClickListener == null || !builder.mOnDrawerItemClickListener.onItemClick(view, position, item)) {
                // Closes at once, whereas the library closes after a short delay and only when
                // close-on-click is set.
                builder.mDrawerLayout.closeDrawers();
            }
            return true;
        }
    }

    /** A row's long click; no long-click handler is set, so nothing consumes it. */
    public static class ItemLongClickListener implements FastAdapter.OnClickListener {
        public ItemLongClickListener(DrawerBuilder builder) {
        }

        @Override
        public boolean onClick(View view, int position, IDrawerItem item) {
            // Always false, whereas the library passes a long click to its long-click listener
            // when one is set.
            return false;
        }
    }
}
