/*
 * Chains several transformations of one resource type into a single transformation. transform
 * passes each step's output into the next step, and updateDiskCacheKey has each step write its key
 * into the same digest in order, so step order changes both the result and the key. Both
 * constructors reject an empty set of steps. Equality and hash come from the stored collection.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {

    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        // An empty chain would return its input unchanged and add nothing to a digest, so it is
        // refused here and in the collection constructor.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformations;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            // Compares the two collections with their own equals, so two list-backed chains are
            // equal only when they hold equal steps in the same order.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        for (Transformation<T> transform : transformations) {
            Resource<T> transformed = transform.transform(context, previous, outWidth, outHeight);
            // Intermediate results are recycled once a later step has run. The caller's input is
            // never recycled, and neither is a result that the next step handed back unchanged.
            // For steps A then B, A's output is recycled after B runs, unless B returned that same
            // resource.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

}
