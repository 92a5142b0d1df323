// Glide's request manager under the shrunk build's name; the app's ImageTarget is the one in use.
package c.c.a;

import android.graphics.drawable.Drawable;

import app.tv.channel.glide.ImageRequest;

public abstract class m {
    /** A request that loads a drawable. */
    public abstract ImageRequest<Drawable> c();
}
