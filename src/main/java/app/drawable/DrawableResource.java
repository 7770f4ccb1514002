/*
 * Base Resource that holds one Drawable and hands out copies of it. get returns a new Drawable
 * built from the ConstantState when one exists, so each caller gets its own instance; otherwise it
 * returns the held object. initialize prepares a bitmap for drawing ahead of time.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.resource.Initializable;
import app.resource.Resource;

import app.util.Preconditions;

/**
 * {@link Resource} wrapping a {@link Drawable}.
 *
 * @param <T> The wrapped {@link Drawable} type.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // When getConstantState returns null, every caller receives the same held instance.
        return constantState == null
                ? drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Bitmap drawables prepare their bitmap, and GIF drawables prepare their first frame. Any
        // other Drawable type is left untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
