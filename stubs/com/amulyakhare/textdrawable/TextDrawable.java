// Stand-in for TextDrawable (not served here): draws its text on a colour.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    public final String text;
    private final int color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextDrawable(String text, int color) {
        this.text = text;
        this.color = color;
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public static IConfigBuilder builder() {
        return new Builder();
    }

    public interface IConfigBuilder {
    }

    public static class Builder implements IConfigBuilder {
        /** A rectangle of color with text on it. */
        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(text, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // drawColor fills the whole clip, not only the bounds; the library paints its rectangle
        // into the bounds.
        canvas.drawColor(color);
        paint.setTextSize(r.height() / 2f);
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The library's drawable reports TRANSLUCENT here.
        return PixelFormat.OPAQUE;
    }
}
