/*
 * Favourites page built on ChannelFragment: load returns the favourites of every list, and adapter
 * supplies a ChannelListAdapter laid out in a single column.
 */
package app.tv.core.fragment;

import app.channels.ChannelAdapter;
import app.channels.ChannelListAdapter;
import app.tv.core.db.AppDatabase;
import app.tv.core.listener.ItemClickListener;
import app.tv.core.model.ChannelEntry;

import com.welsalia.sr.TvApp;

import java.util.List;

/**
 * Page 0: the favourite channels, in a list that drops a row once it is unfavourited. It reloads
 * whenever it becomes the shown page.
 */
public class FavoritesFragment extends ChannelFragment {
    @Override
    public void onResume() {
        // Reloading on each resume picks up favourites toggled on other pages since this one was
        // last shown.
        super.onResume();
        refresh();
    }

    @Override
    List<ChannelEntry> load() {
        return ((AppDatabase) TvApp.dataSource).getFavorites();
    }

    @Override
    ChannelAdapter adapter() {
        return new ChannelListAdapter(getContext(), channels, (ItemClickListener) getActivity(), 1);
    }
}
