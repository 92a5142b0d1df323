// The list library's adapter under the shrunk build's names: the rows of its item adapters, in order,
// each made by its item; d is the row count, g the selection, l and n_2 the click and long-click listeners.
package c.f.a;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.f.a.o.c_2;

import java.util.Set;
import java.util.TreeSet;

public class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Selection g = new Selection();
    public int d;
    public ItemListener l, n_2;
    private final c_2<?, ?>[] adapters;
    private boolean multiSelect, allowDeselection;

    public b_2(c_2<?, ?>... adapters) {
        this.adapters = adapters;
        for (c_2<?, ?> adapter : adapters) adapter.owner = this;
    }

    public interface ItemListener {
        boolean onClick(View view, int position, c.f.c.z.m.b_2 item);
    }

    public class Selection {
        /** Whether a long click selects. */
        public boolean d = true;
        final Set<Integer> positions = new TreeSet<>();

        /** Deselects all. */
        public void b() {
            positions.clear();
            notifyDataSetChanged();
        }
    }

    public void b(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void a(boolean allowDeselection) {
        this.allowDeselection = allowDeselection;
    }

    /** The selected positions. */
    public Set<Integer> d() {
        return g.positions;
    }

    /** Selects position; a selected one is deselected where that is allowed. */
    public void f(int position) {
        if (allowDeselection && g.positions.remove(position)) {
            notifyDataSetChanged();
            return;
        }
        if (!multiSelect) g.positions.clear();
        if (position >= 0) g.positions.add(position);
        notifyDataSetChanged();
    }

    /** Restores the selection saved under "bundle_selection" + suffix. */
    public void a(Bundle saved, String suffix) {
        int[] positions = saved.getIntArray("bundle_selection" + suffix);
        if (positions != null) for (int position : positions) f(position);
    }

    /** The item at position. */
    public c.f.c.z.m.b_2 b(int position) {
        for (c_2<?, ?> adapter : adapters) {
            if (position < adapter.items.size()) return (c.f.c.z.m.b_2) adapter.items.get(position);
            position -= adapter.items.size();
        }
        return null;
    }

    public void changed() {
        d = 0;
        for (c_2<?, ?> adapter : adapters) d += adapter.items.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        c.f.c.z.m.b_2 item = b(position);
        row.removeAllViews();
        row.addView(item.a(row.getContext(), row));
        row.setSelected(g.positions.contains(position));
        row.setOnClickListener(v -> {
            if (l != null) l.onClick(v, position, item);
        });
        row.setOnLongClickListener(v -> n_2 != null && n_2.onClick(v, position, item));
    }
}
