/*
 * Builds Drawable transitions on top of Glide's TransitionOptions. Each static with* factory
 * creates a new instance and calls the matching instance method on it. The instance methods all
 * lead into one path. useDefaultTransition and crossFade create an Animation.Builder,
 * animationBuilder builds it into an Animation, and animation hands that Animation to the
 * inherited transition. Each method returns the result of that chain, so calls can be chained.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import app.transition.Animation;
import app.transition.Transition;

/**
 * Contains methods for creating {@link Transition}s for {@link Drawable}s.
 */
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {

    @NonNull
    public static DrawableTransitionOptions withTransition(
            @NonNull Transition<Drawable> transition) {
        // Bypasses the Animation path and passes the given Transition straight to transition.
        return new DrawableTransitionOptions().transition(transition);
    }

    @NonNull
    public static DrawableTransitionOptions withDefaultTransition() {
        return new DrawableTransitionOptions().useDefaultTransition();
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }

    @NonNull
    public static DrawableTransitionOptions withAnimationBuilder(
            @NonNull Animation.Builder builder) {
        return new DrawableTransitionOptions().animationBuilder(builder);
    }

    @NonNull
    public static DrawableTransitionOptions withAnimation(@NonNull Animation animation) {
        return new DrawableTransitionOptions().animation(animation);
    }

    @NonNull
    public DrawableTransitionOptions useDefaultTransition() {
        // Uses a Builder created with no duration, so the Builder's own defaults apply.
        return animationBuilder(new Animation.Builder());
    }

    @NonNull
    public DrawableTransitionOptions crossFade(int duration) {
        // For example, crossFade(300) creates new Animation.Builder(300), builds it, and passes
        // the resulting Animation on to transition.
        return animationBuilder(new Animation.Builder(duration));
    }

    @NonNull
    public DrawableTransitionOptions animationBuilder(@NonNull Animation.Builder builder) {
        return animation(builder.build());
    }

    @NonNull
    public DrawableTransitionOptions animation(@NonNull Animation animation) {
        return transition(animation);
    }
}
