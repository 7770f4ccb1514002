package com.zaldevik.wit.iov.base.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;

/**
 * Shows a loaded bitmap and keeps it in {@link CacheUtils} under a key made of the url, the size
 * asked for and the quality, so the next bind of the same picture is served from the cache.
 */
public class GlideIovTarget extends BitmapImageViewTarget {

    private final String indexKey;

    public GlideIovTarget(ImageView view, String url, int quality) {
        this(view, url, quality, null);
    }

    public GlideIovTarget(ImageView view, String url, int quality, int[] size) {
        super(view);
        indexKey = url + (size != null ? "_" + size[0] + "x" + size[1] : "") + "_" + quality;
    }

    public String getIndexKey() {
        return indexKey;
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);
        if (resource != null) {
            CacheUtils.getInstance().addBitmapToCache(indexKey, resource);
        }
    }
}
