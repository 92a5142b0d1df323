/*
 * Shows channel entries in a RecyclerView as grid or list rows, with one view type fixed for the
 * whole adapter. channels is the shown list and allChannels a copy taken at construction. The
 * filter searches that copy and replaces channels, while sortBy and favorite removal change
 * channels in place. Each row shows the name and a Glide-loaded logo over a colored letter tile. A
 * tap goes to the click listener, and a long press opens a Play/favorite menu that updates the
 * database.
 */
package app.channels;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.core.db.AppDatabase;
import app.tv.core.listener.ItemClickListener;
import app.tv.core.model.ChannelEntry;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> implements Filterable {
    public final LayoutInflater inflater;
    public final ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    /**
     * Shared tile builder; binding casts it to TextDrawable.Builder each time.
     */
    public TextDrawable.IConfigBuilder drawableFactory = TextDrawable.builder();
    public List<ChannelEntry> channels;
    public ItemClickListener clickListener;
    /**
     * 0 selects the grid layout; any other value selects the list layout.
     */
    public int viewType = 0;
    /**
     * Copied once in the constructor, so the filter never sees later changes to the list that was
     * passed in.
     */
    public ArrayList<ChannelEntry> allChannels;


    public ChannelAdapter(Context context, List<ChannelEntry> channels, ItemClickListener listener, int viewType) {
        inflater = LayoutInflater.from(context);
        this.channels = channels;
        this.allChannels = new ArrayList<ChannelEntry>(channels);
        this.clickListener = listener;
        this.viewType = viewType;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ChannelEntry> filteredList = new ArrayList<ChannelEntry>();
                // An empty query returns allChannels itself, not a copy, so after publishing,
                // later removals from channels also change the copy.
                if (charString.isEmpty()) {
                    filteredList = allChannels;
                } else {
                    for (ChannelEntry row : allChannels) {
                        // Case-insensitive substring match; for example, "sp" matches "Sports 1".
                        // A null name throws here.
                        if (row.name.toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread with the list built in performFiltering.
                channels = (List<ChannelEntry>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so onCreateViewHolder inflates one layout for all
        // rows.
        return viewType;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        if (viewType == 0)
            view = inflater.inflate(R.layout.channel_item_grid_layout, parent, false);
        else
            view = inflater.inflate(R.layout.channel_item_list_layout, parent, false);

        return new ChannelViewHolder(view);
    }

    /**
     * Builds a two-item menu: Play at index 0 and the favorite toggle at index 1, labeled from the
     * entry's current state.
     */
    public void showItemMenu(final ChannelEntry entry, final int position, View view) {
        ArrayAdapter<String> opts = new ArrayAdapter<String>(view.getContext(), android.R.layout.select_dialog_item);
        opts.addAll("Play");

        if (entry.favorite) {
            opts.addAll("Remover dos Fvoritos");
        } else {
            opts.addAll("Add aos Favoritos");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

        DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
            switch (i) {
                case 0:
                     // Play replays the row's own click, so it reaches the same listener a tap
                     // would.
                     view.callOnClick();
                    break;
                case 1:
                    if (entry.favorite) {
                        entry.favorite = false;
                        ((AppDatabase) TvApp.dataSource).updateChannel(entry);
                        // Only the ChannelListAdapter subclass drops the row; in this class the
                        // entry stays and only its flag changes.
                        if (this.getClass().getName() == ChannelListAdapter.class.getName()) {
                            channels.remove(entry);
                            notifyItemRemoved(position);
                        }
                        Toast.makeText(view.getContext(), "Removido", Toast.LENGTH_SHORT).show();
                    } else {
                        entry.favorite = true;
                        Toast.makeText(view.getContext(), "Adicionado", Toast.LENGTH_SHORT).show();
                        ((AppDatabase) TvApp.dataSource).updateChannel(entry);
                    }
                    break;
            }
        };
        // Set the dialog's list adapter and item click listener
        builder.setAdapter(opts, listener);
        builder.show();
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {

        final ChannelEntry entry = channels.get(position);

        if (entry == null)
            return;

        holder.nameView.setText(entry.name);
        holder.itemView.setOnClickListener(view -> {

            if (clickListener != null) clickListener.onItemClick(entry);
        });


        try {

            // The tile letter is the first character of the trimmed name. A leading U+202A
            // embedding mark becomes "~", and an empty or null name throws and falls to the catch.
            String btnText = entry.name.trim().substring(0, 1);
            if (btnText.equals("\u202a"))
                btnText = "~";
            if (btnText.equals(""))
                btnText = "~";
            RequestManager requestManager = Glide.with(holder.thumbView);
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(entry.logo);
            // The tile shows while the logo loads, and its color is drawn at random on each bind,
            // so a rebound row can change color.
            request.placeholder(((TextDrawable.Builder) drawableFactory).buildRect(btnText, colorGenerator.getRandomColor()))
                    .into(holder.thumbView);
        } catch (Exception ex) {
            // Reached for a null or empty name: the row shows a plain "~" tile and no logo load is
            // started.
            holder.thumbView.setImageDrawable(((TextDrawable.Builder) drawableFactory).buildRect("~", colorGenerator.getRandomColor()));
        }

        holder.itemView.setOnLongClickListener(view -> {
            showItemMenu(entry, holder.getAdapterPosition(), view);
            // Consumed, so the release does not also run the click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Sorts channels in place by "name" or "category". Null returns early; any other value keeps
     * the order but still notifies.
     */
    public void sortBy(String criteria) {
        if (criteria == null)
            return;
        if (criteria.equals("name")) {
            Collections.sort(channels, (o1, o2) -> {
                // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha", and a null
                // on either side compares as equal.
                if (o1.name != null && o2.name != null) {
                    return o1.name.compareTo(o2.name);
                }

                return 0;
            });
        } else if (criteria.equals("category")) {
            Collections.sort(channels, (o1, o2) -> {
                if (o1.category != null && o2.category != null) {
                    return o1.category.compareTo(o2.category);
                }

                return 0;
            });
        }
        notifyDataSetChanged();
    }

    /**
     * Both row layouts must provide views with these two ids.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView thumbView;

        public ChannelViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_channel_name);
            thumbView = itemView.findViewById(R.id.tv_thumb);
        }
    }
}
