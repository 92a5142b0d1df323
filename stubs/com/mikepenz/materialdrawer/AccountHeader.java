// Stand-in for the drawer library's account header.
package com.mikepenz.materialdrawer;

import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import java.util.ArrayList;

/**
 * Unlike the library's header, its view is only a list of profile rows, and a chosen profile goes
 * to a channel listener.
 */
public class AccountHeader {
    public final AccountHeaderBuilder mAccountHeaderBuilder;

    public AccountHeader(AccountHeaderBuilder builder) {
        mAccountHeaderBuilder = builder;
    }

    public View getView() {
        return mAccountHeaderBuilder.view;
    }

    /** Makes profile the active one; fireOnProfileChanged tells the listener. */
    public void setActiveProfile(IProfile profile, boolean fireOnProfileChanged) {
        mAccountHeaderBuilder.choose(null, profile, fireOnProfileChanged);
    }

    public void addProfile(IProfile profile, int position) {
        if (mAccountHeaderBuilder.mProfiles == null) mAccountHeaderBuilder.mProfiles = new ArrayList<>();
        mAccountHeaderBuilder.mProfiles.add(position, profile);
        mAccountHeaderBuilder.calculateProfiles();
        mAccountHeaderBuilder.buildProfiles();
    }
}
