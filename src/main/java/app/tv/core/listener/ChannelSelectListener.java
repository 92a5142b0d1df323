/*
 * Callback handed to the drawer header's builder and invoked with a list's profile and whether it
 * was already active.
 */
package app.tv.core.listener;

import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IProfile;

/**
 * Told when a list's profile is chosen in the drawer header; current is whether it was already the
 * active one.
 */
public interface ChannelSelectListener {
    boolean onChannelSelected(View view, IProfile item, boolean current);
}
