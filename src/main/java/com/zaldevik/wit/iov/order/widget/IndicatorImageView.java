/*
 * An image view that switches between two drawables given when it is built, one for the selected
 * state and one for the normal state.
 */
package com.zaldevik.wit.iov.order.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class IndicatorImageView extends AppCompatImageView {
    public Drawable mNormalDrawable;
    public Drawable mSelectedDrawable;
    public IndicatorImageView(Context context,@NonNull Drawable normalDrawable, @NonNull Drawable selectedDrawable){
        super(context);
        this.mNormalDrawable = normalDrawable;
        this.mSelectedDrawable = selectedDrawable;
    }

    @Override
    public void setSelected(boolean selected) {
        // The parent runs first to record the state. The image is set only here, so the view shows
        // nothing until setSelected is called.
        super.setSelected(selected);
        if(selected){
            setImageDrawable(mSelectedDrawable);
        }else{
            setImageDrawable(mNormalDrawable);
        }
    }
}
