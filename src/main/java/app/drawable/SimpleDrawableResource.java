/*
 * Wraps any non-null Drawable as a Resource. It reports an estimated size and the runtime class of
 * the Drawable, and recycle leaves the Drawable untouched.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.Resource;

/**
 * A simple wrapper {@link Resource} for {@link Drawable Drawable}s.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable toWrap) {
        // Returns null for a null input, so callers must handle a null resource.
        return toWrap != null ? new SimpleDrawableResource(toWrap) : null;
    }

    @Override
    public int getSize() {
        // A 100 by 50 drawable gives 100 × 50 × 4 = 20000. An intrinsic width of -1 with a height
        // of 10 gives -40, which max raises to 1.
        return Math.max(1,
                drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Recycling releases nothing, so the wrapped Drawable stays usable.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // Returns the concrete runtime class, such as BitmapDrawable, through an unchecked cast to
        // Class<Drawable>.
        return (Class<Drawable>) drawable.getClass();
    }
}
