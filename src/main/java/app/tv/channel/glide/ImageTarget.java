package app.tv.channel.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/**
 * The app's image loader over Glide's request manager.
 */
public class ImageTarget extends c.c.a.m {
    private final RequestManager manager;

    public ImageTarget(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public ImageRequest<Drawable> c() {
        return new ImageRequest<>(manager.asDrawable());
    }
}
