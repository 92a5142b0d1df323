// Stand-in for the list library's item adapter: a run of items in the drawer list.
package com.mikepenz.fastadapter.adapters;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelAdapter<Model, Item> implements IItemAdapter<Model, Item> {
    public final List<Item> items = new ArrayList<>();
    public FastAdapter owner;

    public void add(Item[] added) {
        items.addAll(Arrays.asList(added));
        if (owner != null) owner.changed();
    }
}
