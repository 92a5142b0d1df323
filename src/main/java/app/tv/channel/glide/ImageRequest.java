package app.tv.channel.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * One image load: a(model) sets what loads, a(drawable) what shows until it loads and when it fails,
 * a(view) starts it.
 */
public class ImageRequest<T> {
    private RequestBuilder<T> builder;

    public ImageRequest(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequest<T> a(String model) {
        builder = builder.load(model);
        return this;
    }

    public ImageRequest<T> a(Drawable placeholder) {
        builder = builder.placeholder(placeholder).error(placeholder);
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }
}
