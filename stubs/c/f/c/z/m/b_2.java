// The drawer library's item type: it makes its own row.
package c.f.c.z.m;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface b_2 {
    View a(Context context, ViewGroup parent);
}
