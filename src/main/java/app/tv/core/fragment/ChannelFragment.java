package app.tv.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Page 1: the channels of the list parentId, in a grid. Taps go to the activity.
 */
public class ChannelFragment extends Fragment {
    public int parentId;
    public RecyclerView list;
    List<ChannelEntry> channels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = (RecyclerView) inflater.inflate(R.layout.fragment_channels, container, false);
        if (channels == null) channels = load();
        show();
        return list;
    }

    List<ChannelEntry> load() {
        return ((AppDatabase) TvApp.dataSource).getChannels(parentId);
    }

    ChannelAdapter adapter() {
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

    void show() {
        if (list == null) return;
        ChannelAdapter adapter = adapter();
        list.setLayoutManager(new GridLayoutManager(getContext(), adapter.viewType == 0 ? 3 : 1));
        list.setAdapter(adapter);
    }
}
