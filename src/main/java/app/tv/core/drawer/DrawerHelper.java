/*
 * Builds the navigation drawer's pieces for an activity: a header holding a fixed "More..."
 * profile tagged peek_file followed by one profile per opened list, and a builder with four tagged
 * menu entries. Item clicks go to the activity as the drawer's click listener, and profile choices
 * go to listener through the header builder. addFile can be called after construction to append a
 * list's profile. result is never set here and stays null until code outside this class assigns
 * it.
 */
package app.tv.core.drawer;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import app.tv.core.listener.ChannelSelectListener;
import app.tv.core.model.MediaFile;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.welsalia.sr.R;

/**
 * The navigation drawer's parts: the builder (the entries share, atualizar, choice_player and rate),
 * the header with a profile per list and "More...", and the built drawer.
 */
public class DrawerHelper {
    public final DrawerBuilder builder;
    public final AccountHeader header;
    public Drawer result;

    public DrawerHelper(Activity activity, Toolbar toolbar, ChannelSelectListener listener) {
        header = new AccountHeader(new AccountHeaderBuilder(activity, listener));
        ProfileDrawerItem more = new ProfileDrawerItem();
        more.name = new StringHolder("More...");
        more.mTag = "peek_file";
        more.icon = new ImageHolder(FontAwesome.Icon.faw_ellipsis_h);
        // Index 0 keeps "More..." first; addFile appends every later profile after it.
        header.addProfile(more, 0);

        builder = new DrawerBuilder(activity);
        builder.mToolbar = toolbar;
        builder.mAccountHeader = header;
        // The activity must implement Drawer.OnDrawerItemClickListener, otherwise this cast throws
        // ClassCastException.
        builder.mOnDrawerItemClickListener = (Drawer.OnDrawerItemClickListener) activity;
        // tags and labels are parallel arrays and must keep the same length and order; each entry
        // is told apart by its tag.
        String[] tags = {"share", "atualizar", "choice_player", "rate"};
        int[] labels = {R.string.share, R.string.atualizar, R.string.choice_player, R.string.rate};
        BaseDrawerItem[] entries = new BaseDrawerItem[tags.length];
        for (int i = 0; i < tags.length; i++) {
            entries[i] = new BaseDrawerItem();
            entries[i].name = new StringHolder(activity.getString(labels[i]));
            entries[i].mTag = tags[i];
        }
        builder.mItemAdapter.add(entries);
    }

    /** Adds the file's profile to the header. */
    public void addFile(MediaFile file) {
        ProfileDrawerItem profile = new ProfileDrawerItem();
        profile.name = new StringHolder(file.name);
        // The list's id becomes the profile identifier, linking a chosen profile back to its
        // MediaFile.
        profile.mIdentifier = file.id;
        profile.selectable = true;
        // Inserting at the current profile count appends, so lists keep the order in which they
        // were added.
        header.addProfile(profile, header.mAccountHeaderBuilder.mProfiles.size());
    }
}
