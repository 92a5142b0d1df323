package app.tv.core.listener;

import android.view.View;

import c.f.c.z.m.c_2;

/**
 * Told when a list's profile is chosen in the drawer header; current is whether it was already the
 * active one.
 */
public interface ChannelSelectListener {
    boolean onChannelSelected(View view, c_2 item, boolean current);
}
