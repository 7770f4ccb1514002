/*
 * Holds the item root plus direct references to its image view and touch zone, so binding code
 * reaches both without findViewById. The constructor only stores them.
 */
package com.zaldevik.wit.iov.message.widget.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyBannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public View toucheZone;

    public MyBannerImageHolder(@NonNull View view, ImageView imageView, View toucheZone) {
        super(view);
        this.imageView = imageView;
        this.toucheZone = toucheZone;
    }
}
