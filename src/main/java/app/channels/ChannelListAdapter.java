/*
 * Binds rows with the same steps as ChannelAdapter. Because the parent's favorite menu checks for
 * this class, un-favoriting an entry here also removes it from the shown list and notifies the
 * removal.
 */
package app.channels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.tv.core.listener.ItemClickListener;
import app.tv.core.model.ChannelEntry;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ChannelListAdapter extends ChannelAdapter {

    public ChannelListAdapter(Context context, List<ChannelEntry> channels, ItemClickListener listener,int viewType) {
        super(context, channels, listener, viewType);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // The same inherited field, which a filter result may have replaced.
        final ChannelEntry entry = super.channels.get(position);
        if (entry == null)
            return;

        holder.nameView.setText(entry.name);
        // Taps go to the shared listener and are ignored when none was given.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onItemClick(entry);
        });

        try {
            // Same letter rules as the parent: the first trimmed character, or "~" for a leading
            // U+202A or when any exception is thrown, such as from an empty or null name.
            String btnText = entry.name.trim().substring(0, 1);
            if (btnText.equals("\u202a"))
                btnText = "~";
            if (btnText.equals(""))
                btnText = "~";

            RequestManager requestManager = Glide.with(holder.thumbView);
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(entry.logo);
            // A new random tile color is drawn on each bind.
            request.placeholder(((TextDrawable.Builder) drawableFactory).buildRect(btnText, colorGenerator.getRandomColor()))
                    .into(holder.thumbView);
        } catch (Exception ex) {
            holder.thumbView.setImageDrawable(((TextDrawable.Builder) drawableFactory).buildRect("~", colorGenerator.getRandomColor()));
        }

        holder.itemView.setOnLongClickListener(view -> {
            // The row's current position, as earlier removals shift the rows below.
            this.showItemMenu(entry,holder.getAdapterPosition(),view);
            return true;
        });
    }



}
