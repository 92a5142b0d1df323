/*
 * Callback through which channel adapters pass the tapped entry to the host activity.
 */
package app.tv.core.listener;

import app.tv.core.model.ChannelEntry;

/**
 * Told when a channel row is tapped.
 */
public interface ItemClickListener {
    void onItemClick(ChannelEntry entry);
}
