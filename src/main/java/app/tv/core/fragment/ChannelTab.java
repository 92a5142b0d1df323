/*
 * Same page as ChannelFragment, but its load narrows the query to the channels of list parentId
 * whose category equals groupName; everything else is inherited.
 */
package app.tv.core.fragment;

import app.tv.core.db.AppDatabase;
import app.tv.core.model.ChannelEntry;

import com.welsalia.sr.TvApp;

import java.util.List;

/**
 * A group's page: the channels of the list parentId in the group groupName, in a grid.
 */
public class ChannelTab extends ChannelFragment {
    public String groupName;

    @Override
    List<ChannelEntry> load() {
        return ((AppDatabase) TvApp.dataSource).getChannels(parentId, groupName);
    }
}
