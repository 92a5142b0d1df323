// Glide under the shrunk build's name.
package c.c.a;

import android.view.View;

import app.tv.channel.glide.ImageTarget;

import com.bumptech.glide.Glide;

public class e {
    /** The request manager for view, as the app's generated module gives it. */
    public static m a(View view) {
        return new ImageTarget(Glide.with(view));
    }
}
