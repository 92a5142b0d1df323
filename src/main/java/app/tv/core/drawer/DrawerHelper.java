package app.tv.core.drawer;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import app.tv.core.listener.ChannelSelectListener;
import app.tv.core.model.MediaFile;

import c.f.c.x.d;
import c.f.c.x.e;
import c.f.c.z.b_2;
import c.f.c.z.k;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.welsalia.sr.R;

/**
 * The navigation drawer's parts: the builder (the entries share, atualizar, choice_player and rate),
 * the header with a profile per list and "More...", and the built drawer.
 */
public class DrawerHelper {
    public final c.f.c.m builder;
    public final c.f.c.a_2 header;
    public c.f.c.d result;

    public DrawerHelper(Activity activity, Toolbar toolbar, ChannelSelectListener listener) {
        header = new c.f.c.a_2(new c.f.c.b_2(activity, listener));
        k more = new k();
        more.l = new e("More...");
        more.b_4 = "peek_file";
        more.k_2 = new d(FontAwesome.Icon.faw_ellipsis_h);
        header.a(more, 0);

        builder = new c.f.c.m(activity);
        builder.k = toolbar;
        builder.y = header;
        builder.j0 = (c.f.c.d.a_2) activity;
        String[] tags = {"share", "atualizar", "choice_player", "rate"};
        int[] labels = {R.string.share, R.string.atualizar, R.string.choice_player, R.string.rate};
        b_2[] entries = new b_2[tags.length];
        for (int i = 0; i < tags.length; i++) {
            entries[i] = new b_2();
            entries[i].l = new e(activity.getString(labels[i]));
            entries[i].b_4 = tags[i];
        }
        builder.itemAdapter.a(entries);
    }

    /** Adds the file's profile to the header. */
    public void addFile(MediaFile file) {
        k profile = new k();
        profile.l = new e(file.name);
        profile.a = file.id;
        profile.selectable = true;
        header.a(profile, header.a.U.size());
    }
}
