/*
 * Shows a list's channels in a RecyclerView: load fetches them from the app database, adapter
 * wraps them, and show installs a fresh adapter and a layout manager whose column count the
 * adapter's viewType picks. Subclasses change only load or adapter. The fetched rows are kept in
 * channels, so refresh reloads them while showResult swaps in rows from elsewhere; either may run
 * before the view exists, and then nothing shows until onCreateView. Search and sort menu actions
 * act on whichever adapter is installed at the time.
 */
package app.tv.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelAdapter;
import app.tv.core.db.AppDatabase;
import app.tv.core.listener.ItemClickListener;
import app.tv.core.model.ChannelEntry;
import app.tv.core.result.ResultList;

import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;

import java.util.List;

/**
 * Page 1: the channels of the list parentId, in a grid. Taps go to the activity. While it is the shown
 * page, the options menu's search field filters its rows by name and its sort items sort them.
 */
public class ChannelFragment extends Fragment implements SearchView.OnQueryTextListener {
    public int parentId;
    public RecyclerView list;
    List<ChannelEntry> channels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected.
        setHasOptionsMenu(true);
        list = (RecyclerView) inflater.inflate(R.layout.fragment_channels, container, false);
        // Loads only on the first view creation, so rows given by showResult survive the view
        // being rebuilt.
        if (channels == null) channels = load();
        show();
        return list;
    }

    List<ChannelEntry> load() {
        return ((AppDatabase) TvApp.dataSource).getChannels(parentId);
    }

    ChannelAdapter adapter() {
        // The host activity must implement ItemClickListener, or this cast fails.
        return new ChannelAdapter(getContext(), channels, (ItemClickListener) getActivity(), 0);
    }

    public void refresh() {
        channels = load();
        show();
    }

    public void showResult(ResultList result) {
        channels = result.items;
        show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        ((ChannelAdapter) list.getAdapter()).getFilter().filter(text);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items return false so that other handlers can take them.
        if (item.getItemId() != R.id.sort_name && item.getItemId() != R.id.sort_category) return false;
        ((ChannelAdapter) list.getAdapter()).sortBy(item.getItemId() == R.id.sort_name ? "name" : "category");
        return true;
    }

    void show() {
        // Before onCreateView there is no view yet; channels are kept and shown once it exists.
        if (list == null) return;
        ChannelAdapter adapter = adapter();
        // A viewType of 0 gets a three-column grid, any other value a single column.
        list.setLayoutManager(new GridLayoutManager(getContext(), adapter.viewType == 0 ? 3 : 1));
        list.setAdapter(adapter);
    }
}
