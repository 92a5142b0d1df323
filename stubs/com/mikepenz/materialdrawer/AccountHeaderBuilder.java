// Stand-in for the drawer library's account header builder: a row per profile; a chosen profile goes to
// the listener.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.tv.core.listener.ChannelSelectListener;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.util.List;

public class AccountHeaderBuilder {
    public List<IProfile> mProfiles;
    public boolean mPaddingBelowHeader = true, mDividerBelowHeader = true;
    public Drawer mDrawer;
    public IProfile mCurrentProfile;
    public final LinearLayout view;
    private final ChannelSelectListener listener;

    public AccountHeaderBuilder(Activity activity, ChannelSelectListener listener) {
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        this.listener = listener;
    }

    /** Drops the active profile when it is no longer listed. */
    public void calculateProfiles() {
        if (mProfiles == null || !mProfiles.contains(mCurrentProfile)) mCurrentProfile = null;
    }

    /** Makes the rows of the profiles. */
    public void buildProfiles() {
        view.removeAllViews();
        if (mProfiles == null) return;
        for (IProfile profile : mProfiles) {
            View row = ((BaseDrawerItem) profile).generateView(view.getContext(), view);
            row.setSelected(profile == mCurrentProfile);
            row.setOnClickListener(v -> choose(v, profile, true));
            view.addView(row);
        }
    }

    /** Switches to the profile list, which always shows here. */
    public void toggleSelectionList(Context context) {
        buildProfiles();
    }

    void choose(View row, IProfile profile, boolean report) {
        boolean current = profile == mCurrentProfile;
        if (profile instanceof ProfileDrawerItem && ((ProfileDrawerItem) profile).selectable) mCurrentProfile = profile;
        buildProfiles();
        if (report && listener != null) listener.onChannelSelected(row, profile, current);
    }
}
