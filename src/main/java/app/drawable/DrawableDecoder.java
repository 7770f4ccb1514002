/*
 * Implements VehicleController for a source that is already a Drawable. It accepts every source
 * and wraps it unchanged in a SimpleDrawableResource, ignoring width, height and options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.transform.Options;
import app.transform.VehicleController;

import app.resource.Resource;

/**
 * An {@link VehicleController} that wraps a {@link Drawable} in a {@link Resource}.
 */
public class DrawableDecoder implements VehicleController<Drawable, Drawable> {

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
                                     @NonNull Options options) {
        // wrap returns null only for a null source, and the @NonNull annotation on source excludes
        // that case.
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Returns true for every Drawable and every set of options.
        return true;
    }
}
