package app.channels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import c.c.a.e;
import c.c.a.m;
import app.tv.channel.glide.ImageRequest;
import app.tv.channel.glide.ImageTarget;
import app.tv.core.listener.ItemClickListener;
import app.tv.core.model.ChannelEntry;

import java.util.List;

/**
 * Binds exactly like ChannelAdapter; being this class makes showItemMenu remove a row from
 * channels once it is unfavorited.
 */
public class ChannelListAdapter extends ChannelAdapter {

    public ChannelListAdapter(Context context, List<ChannelEntry> channels, ItemClickListener listener,int viewType) {
        super(context, channels, listener, viewType);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // Reads the filtered list, so positions follow the current filter.
        final ChannelEntry entry = super.channels.get(position);
        if (entry == null)
            return;

        holder.nameView.setText(entry.name);
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onItemClick(entry);
        });

        try {
            String btnText = entry.name.trim().substring(0, 1);
            if (btnText.equals("\u202a"))
                btnText = "~";
            if (btnText.equals(""))
                btnText = "~";

            // Same fallback as the base: any exception here leaves the "~" drawable.
            m requestManager = (ImageTarget) e.a(holder.thumbView);
            ImageRequest<Drawable> request = (ImageRequest<Drawable>) requestManager.c().a(entry.logo);
            request.a(((c.a.a.a_2.b_2) drawableFactory).a(btnText, imageSizer.a()))
                    .a(holder.thumbView);
        } catch (Exception ex) {
            holder.thumbView.setImageDrawable(((c.a.a.a_2.b_2) drawableFactory).a("~", imageSizer.a()));
        }

        holder.itemView.setOnLongClickListener(view -> {
            // The row's current position, as earlier removals shift the rows below.
            this.showItemMenu(entry,holder.getAdapterPosition(),view);
            return true;
        });
    }



}
