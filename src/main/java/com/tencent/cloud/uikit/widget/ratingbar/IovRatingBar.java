/*
 * Extends the platform RatingBar with five stars that change in whole steps. Its own listener type
 * passes this IovRatingBar to the callback, and rating changes from any source are reported.
 */
package com.tencent.cloud.uikit.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A star rating bar that reports changes with itself as the source. */
public class IovRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(IovRatingBar ratingBar, float rating);
    }

    public IovRatingBar(Context context) {
        this(context, null);
    }

    public IovRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    /**
     * Fixed to 5 stars and whole-star steps; later calls can change both.
     */
    public IovRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        setStepSize(1);
    }

    /**
     * The wrapper drops the fromUser flag. A null listener clears the platform listener.
     */
    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(IovRatingBar.this, rating);
            }
        });
    }
}
