// Stand-in for the list library's adapter (the app reaches into its selection and row count, which the
// served library keeps private): the rows of its item adapters, in order, each made by its item.
package com.mikepenz.fastadapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.Set;
import java.util.TreeSet;

public class FastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectExtension mSelectExtension = new SelectExtension();
    public int mGlobalSize;
    public OnClickListener mOnClickListener, mOnLongClickListener;
    private final ModelAdapter<?, ?>[] adapters;
    private boolean multiSelect, allowDeselection;

    public FastAdapter(ModelAdapter<?, ?>... adapters) {
        this.adapters = adapters;
        for (ModelAdapter<?, ?> adapter : adapters) adapter.owner = this;
    }

    public interface OnClickListener {
        boolean onClick(View view, int position, IDrawerItem item);
    }

    public class SelectExtension {
        /** Whether a long click selects. */
        public boolean selectOnLongClick = true;
        final Set<Integer> positions = new TreeSet<>();

        public void deselect() {
            positions.clear();
            notifyDataSetChanged();
        }
    }

    public void withMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void withAllowDeselection(boolean allowDeselection) {
        this.allowDeselection = allowDeselection;
    }

    public Set<Integer> getSelections() {
        return mSelectExtension.positions;
    }

    /** Selects position; a selected one is deselected where that is allowed. */
    public void select(int position) {
        if (allowDeselection && mSelectExtension.positions.remove(position)) {
            notifyDataSetChanged();
            return;
        }
        if (!multiSelect) mSelectExtension.positions.clear();
        if (position >= 0) mSelectExtension.positions.add(position);
        notifyDataSetChanged();
    }

    /** Restores the selection saved under "bundle_selection" + prefix. */
    public void withSavedInstanceState(Bundle saved, String prefix) {
        int[] positions = saved.getIntArray("bundle_selection" + prefix);
        if (positions != null) for (int position : positions) select(position);
    }

    public IDrawerItem getItem(int position) {
        for (ModelAdapter<?, ?> adapter : adapters) {
            if (position < adapter.items.size()) return (IDrawerItem) adapter.items.get(position);
            position -= adapter.items.size();
        }
        return null;
    }

    public void changed() {
        mGlobalSize = 0;
        for (ModelAdapter<?, ?> adapter : adapters) mGlobalSize += adapter.items.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGlobalSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here and every row starts as an empty FrameLayout that
        // onBindViewHolder fills from its item, unlike FastAdapter, which builds each item type's
        // own view holder.
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        IDrawerItem item = getItem(position);
        row.removeAllViews();
        row.addView(item.generateView(row.getContext(), row));
        row.setSelected(mSelectExtension.positions.contains(position));
        row.setOnClickListener(v -> {
            if (mOnClickListener != null) mOnClickListener.onClick(v, position, item);
        });
        row.setOnLongClickListener(v -> mOnLongClickListener != null && mOnLongClickListener.onClick(v, position, item));
    }
}
