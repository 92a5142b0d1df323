// The list library's item adapter: a run of items in the drawer list.
package c.f.a.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c_2<Model, Item> implements c.f.a.l<Model, Item> {
    public final List<Item> items = new ArrayList<>();
    public c.f.a.b_2 owner;

    /** Adds items. */
    public void a(Item[] added) {
        items.addAll(Arrays.asList(added));
        if (owner != null) owner.changed();
    }
}
