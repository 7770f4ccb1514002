/*
 * Binds the album view's two ImageView fields by id and clears them in unbind; a missing id or a
 * view that is not an ImageView throws IllegalStateException naming the field.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class ProductPictureAlbumView_ViewBinding implements Unbinder {
  public ProductPictureAlbumView target;

  @UiThread
  public ProductPictureAlbumView_ViewBinding(ProductPictureAlbumView target, View source) {
    this.target = target;

    target.ivPictureAlbum = Utils.findRequiredViewAsType(source, R.id.iv_picture_album, "field 'ivPictureAlbum'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target first makes a second unbind throw rather than run again.
    ProductPictureAlbumView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setPictureAlbumUrl would find both fields null.
    target.ivPictureAlbum = null;
    target.ivNoData = null;
  }
}
