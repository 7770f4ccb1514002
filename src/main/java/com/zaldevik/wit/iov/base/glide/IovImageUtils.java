/*
 * Wraps Glide to load network images, GIFs and video frames into ImageViews, with many overloads
 * funnelling into a few core loaders. The bitmap bind paths return early on a null view, show a
 * placeholder or error drawable (or hide the view) when the URL is empty, and skip loading when
 * the Activity context is finishing. URLs on the app's API paths or the image host go through
 * buildLoadModel, which wraps them in AuthImageGlideUrl so the request carries a bearer token and
 * its cache key carries the file extension. Some paths first look in CacheUtils under a
 * GlideIovTarget key and only ask Glide on a miss; helpers also clear, pause, resume or
 * synchronously fetch images.
 */
package com.zaldevik.wit.iov.base.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.bumptech.glide.RequestBuilder;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CacheUtils;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class IovImageUtils {

    /**
     * Glide model for URLs that need request headers; Glide uses getCacheKey for its caches, so
     * the extension suffix sets where the image is stored and looked up.
     */
    public static final class AuthImageGlideUrl extends GlideUrl {
        /**
         * Parsed once in the constructor from the URL; null when no extension is found, and then
         * the key is left unchanged.
         */
        private final String imageExtension;

        public AuthImageGlideUrl(String url, LazyHeaders headers) {
            super(url, headers);
            this.imageExtension = IovImageUtils.extractImageExtension(url);
        }

        @Override
        public String getCacheKey() {
            // With url ".../dl?filename=cat.jpg&w=2" the key becomes the parent key plus ".jpg",
            // so it differs from the key a plain string load of the same URL would use.
            if (!TextUtils.isEmpty(imageExtension)) {
                return super.getCacheKey() + "." + imageExtension;
            }
            return super.getCacheKey();
        }
    }

    /**
     * 加载 gif.
     *
     * @param ctx       context
     * @param url       图片url
     * @param imageView imageView
     */
    public static void bindGif(Context ctx, String url, ImageView imageView) {
        // RESOURCE keeps only the decoded, center-cropped result on disk, not the raw download.
        Glide.with(ctx).asGif().load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    public static void bindGif(Context ctx, int resId, ImageView imageView) {

        // Resource GIFs get a listener so the animation can be limited before it is shown.
        Glide.with(ctx).asGif().load(resId).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(new RequestListener<GifDrawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                    boolean isFirstResource) {
                // Returning false leaves Glide to show its usual failure handling on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                // Plays the animation once instead of looping; returning false lets Glide still
                // put the drawable into the view.
                resource.setLoopCount(1);
                return false;
            }
        }).into(imageView);
    }

    /**
     * 加载图片.
     *
     * @param context   Context
     * @param imageView imageView
     * @param url       图片url
     */
    public static void bindImageView(Context context, ImageView imageView, String url) {
        // Delegates with no placeholder or error drawable, so an empty URL leaves the view with a
        // null drawable.
        bindImageView(context, imageView, url, null, null, 90);
    }

    /**
     * 加载大图的时候用这个,可以强制转换格式
     */
    public static void bindImageViewFullWidth(Context context, ImageView imageView, String url) {
        bindImageViewFullWidth(context, imageView, url, null, null);
    }

    /**
     * Unlike bindImageView, an empty URL hides the view rather than showing a placeholder, and a
     * non-empty URL makes it visible again.
     */
    public static void bindImageViewNoReset(Context context, ImageView imageView, String url) {

        if (imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // The target is built first because its index key is what CacheUtils stores bitmaps under;
        // 90 is passed through to the target unchanged.
        GlideIovTarget target = new GlideIovTarget(imageView, url, 90);
        //获取缓存图片
        Bitmap bitmapFromCache = CacheUtils.getInstance().getBitmapFromCache(target.getIndexKey());
        // A cache hit is shown straight away, even when the Activity is finishing, and no Glide
        // request is made.
        if (null != bitmapFromCache) {
            imageView.setImageBitmap(bitmapFromCache);
            LogUtils.d("获取缓存-----大小：" + BitmapUtils.getBitmapSizeStr(bitmapFromCache) + ",key=" + target.getIndexKey());
            return;
        }
        //当前 activity 被销毁直接不走这里
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Loads through the custom target rather than the view, so whatever the target does with
        // the result happens here as well.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .transition(BitmapTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .into(target);
    }

    /**
     * Takes the frame at frameTimeMicros from a local or remote video and center-crops it into the
     * view.
     */
    public static void loadVideoScreenshot(final Context sContext, String videoPath, ImageView imageView, int placeholderId, long frameTimeMicros,
            int topBottomCutPercent, int leftRightCutPercent) {
        if (imageView == null || TextUtils.isEmpty(videoPath)) {
            return;
        }
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros).set(VideoDecoder.FRAME_OPTION, 3).centerCrop()
                .transform(new BitmapTransformation() {
            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // Key bytes are the package name plus a fixed label, so the key is the same
                    // for every call within one app.
                    messageDigest.update((sContext.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(sContext).asBitmap().load(videoPath).skipMemoryCache(false).transition(BitmapTransitionOptions.withCrossFade()).apply(options).placeholder(placeholderId).into(imageView);
    }

    /**
     * 加载图片.
     *
     * @param ctx         Context
     * @param imageView   imageView
     * @param url         图片url
     * @param placeHolder 占位图
     */
    public static void bindImageView(Context ctx, ImageView imageView, String url, int placeHolder) {
        bindImageView(ctx, imageView, url, ResourcesUtils.getDrawable(placeHolder), null, 90);
    }

    /**
     * 绑定图片 可以用来缓存的大图的
     *
     * @param context     Context
     * @param imageView   imageView
     * @param url         图片url
     * @param placeHolder 占位图
     * @param errorHolder 错误图
     */
    public static void bindImageViewFullWidth(Context context, ImageView imageView, String url, Drawable placeHolder, Drawable errorHolder) {

        if (imageView == null) { return; }

        if (TextUtils.isEmpty(url)) {
            // Error drawable wins over the placeholder; if both are null the view is cleared.
            imageView.setImageDrawable(errorHolder != null ? errorHolder : placeHolder);
            return;
        }
        //当前 activity 被销毁直接不走这里
        if (context instanceof Activity && ((Activity) context).isFinishing()) { return; }

        Runnable loadImage = () -> loadImageViewFullWidth(context, imageView, url, placeHolder, errorHolder);

        // A width of 0 means the view has not been laid out yet, so the load is posted to run
        // after layout, when the real width is known.
        if (imageView.getWidth() > 0) {
            loadImage.run();
        } else {
            imageView.post(loadImage);
        }
    }

    /**
     * Only empties Glide's memory cache; disk cache and running requests are left alone.
     */
    public static void clear(Context context) {
        Glide.get(context).clearMemory();
    }

    public static void clear(Context context, View v) {
        if (v == null) {
            return;
        }
        // A null context makes this a no-op; otherwise any Glide request bound to the view is
        // cancelled.
        if (context != null) {
            Glide.with(context).clear(v);
        }
    }

    /**
     * 绑定图片
     *
     * @param context     Context
     * @param imageView   imageView
     * @param url         图片url
     * @param placeHolder 占位图
     * @param errorHolder 错误图
     */

    public static void bindImageView(Context context, ImageView imageView, String url, int placeHolder, int errorHolder) {
        // Resource IDs are resolved to drawables here, and the 6-argument overload then picks the
        // size.
        bindImageView(context, imageView, url, ResourcesUtils.getDrawable(placeHolder), ResourcesUtils.getDrawable(errorHolder), 90);
    }

    /**
     * 绑定图片.
     *
     * @param context     Context
     * @param imageView   imageView
     * @param url         图片url
     * @param placeHolder 占位图
     * @param errorHolder 错误图
     * @param targetW     目标图片宽度
     * @param targetH     目标图片高度
     */

    public static void bindImageView(Context context, ImageView imageView, String url, int placeHolder, int errorHolder, int targetW,
            int targetH) {
        bindImageView(context, imageView, url, ResourcesUtils.getDrawable(placeHolder), ResourcesUtils.getDrawable(errorHolder), targetW,
                targetH, 90);
    }

    public static void bindImageView(Context context, ImageView imageView, String url, int placeHolder, int targetW, int targetH) {
        bindImageView(context, imageView, url, ResourcesUtils.getDrawable(placeHolder), null, targetW, targetH, 90);
    }

    public static void bindImageView(Context ctx, ImageView imageView, String url, Drawable placeHolder) {
        bindImageView(ctx, imageView, url, placeHolder, null, 90);
    }

    /**
     * Sizes the decode to the view width and, once the bitmap arrives, resizes the view's height
     * to match the image's aspect ratio.
     */
    private static void loadImageViewFullWidth(Context context, ImageView imageView, String url, Drawable placeHolder, Drawable errorHolder) {
        // 获取显示容器宽度
        int targetWidth = imageView.getWidth();
        if (targetWidth <= 0) {
            // Covers the posted run where the view still has no width.
            targetWidth = ScreenUtil.getScreenWidth(context); // 回退到屏幕宽度
        }

        // Captured for the listener, which runs later and needs a fallback width.
        final int finalTargetWidth = targetWidth;

        Glide.with(context)
                .asBitmap()
                .load(buildLoadModel(url))
                .apply(
                        new RequestOptions()
                                // 只设置宽度，高度按原图比例
                                .override(targetWidth, Integer.MIN_VALUE)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .placeholder(placeHolder)
                                .error(errorHolder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                            Object model,
                            Target<Bitmap> target,
                            boolean isFirstResource) {
                        // False keeps Glide's error drawable handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource,
                            Object model,
                            Target<Bitmap> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        // 获取解码后的位图尺寸
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();

                        // 获取实际显示宽度
                        int actualDisplayWidth = imageView.getWidth();
                        // The view may have been laid out between request and result, so its
                        // current width is preferred over the one used to request.
                        if (actualDisplayWidth <= 0) {
                            actualDisplayWidth = finalTargetWidth;
                        }

                        // 计算实际显示高度（保持比例）
                        if (actualDisplayWidth > 0 && bitmapWidth > 0) {
                            // Example: display width 1080 and a 540x960 bitmap give 1080 * 960 /
                            // 540 = 1920 px height.
                            int displayHeight = (actualDisplayWidth * bitmapHeight) / bitmapWidth;

                            // 更新ImageView布局参数
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            params.height = displayHeight;
                            imageView.setLayoutParams(params);
                        }
                        // False lets Glide go on to set the bitmap into the view after the height
                        // change.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Returns the text after the last dot, cut at the first '&', or null.
     */
    private static String extractImageExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String normalizedUrl = url;
        // For download-style URLs the name after "filename=" is used, so dots earlier in the host
        // or path are ignored.
        int filenameIndex = normalizedUrl.indexOf("filename=");
        if (filenameIndex >= 0) {
            normalizedUrl = normalizedUrl.substring(filenameIndex + "filename=".length());
        }
        int lastDot = normalizedUrl.lastIndexOf('.');
        // No dot, or a dot as the last character, gives null, which AuthImageGlideUrl treats as no
        // suffix.
        if (lastDot < 0 || lastDot >= normalizedUrl.length() - 1) {
            return null;
        }
        String extension = normalizedUrl.substring(lastDot + 1);
        int ampersandIndex = extension.indexOf('&');
        // Example: "cat.jpg&w=2" gives "jpg&w=2", then "jpg".
        return ampersandIndex >= 0 ? extension.substring(0, ampersandIndex) : extension;
    }

    /**
     * 绑定图片.
     *
     * @param context     Context
     * @param imageView   imageView
     * @param url         图片url
     * @param placeHolder 占位图
     * @param errorHolder 错误图
     * @param quality     画质大小
     */
    public static void bindImageView(Context context, ImageView imageView, String url, Drawable placeHolder, Drawable errorHolder, int quality) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(errorHolder != null ? errorHolder : placeHolder);
            return;
        }
        // Uses the size GlideIovUtils reports for the view when it is valid, else passes -1 for
        // both dimensions.
        int[] imageSizeArr = GlideIovUtils.getDefaultImageWH(imageView);
        if (GlideIovUtils.isValid(imageSizeArr)) {
            bindImageView(context, imageView, url, placeHolder, errorHolder, imageSizeArr[0], imageSizeArr[1], quality);
        } else {
            bindImageView(context, imageView, url, placeHolder, errorHolder, -1, -1, quality);
        }
    }

    /**
     * 绑定图片.
     *
     * @param context     Context
     * @param imageView   imageView
     * @param url         图片url
     * @param placeHolder 占位图
     * @param errorHolder 错误图
     * @param targetW     目标图片宽度
     * @param targetH     目标图片高度
     */

    public static void bindImageView(Context context, ImageView imageView, String url, Drawable placeHolder, Drawable errorHolder,
            int targetW, int targetH) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(errorHolder != null ? errorHolder : placeHolder);
            return;
        }
        // Passes quality 0, unlike the overloads that pass 90.
        bindImageView(context, imageView, url, placeHolder, errorHolder, targetW, targetH, 0);
    }

    /**
     * 直接加载视频文件
     *
     * @param sContext        Context
     * @param videoPath       本地还是网络
     * @param imageView       显示的imageView
     * @param placeholderId   这个是加载的默认图
     * @param frameTimeMicros 需要截取的帧时间
     */
    public static void loadVideoScreenshot(final Context sContext, String videoPath,
            ImageView imageView, int placeholderId,
            long frameTimeMicros) {
        //加载视频的逻辑，视频不显示出来
        if (imageView == null || TextUtils.isEmpty(videoPath)) {
            return;
        }

        RequestOptions options = RequestOptions.frameOf(frameTimeMicros).set(
                VideoDecoder.FRAME_OPTION, 3).transform(new BitmapTransformation() {
            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    messageDigest.update((sContext.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The target gets the view's size when it is valid, so the cache key and the decode size
        // follow the same dimensions.
        int[] imageSizeArr = GlideIovUtils.getDefaultImageWH(imageView);
        GlideIovTarget supportTarget;
        if (GlideIovUtils.isValid(imageSizeArr)) {
            supportTarget = new GlideIovTarget(imageView, videoPath, 90, imageSizeArr);
        } else {
            supportTarget = new GlideIovTarget(imageView, videoPath, 90);
        }
        //获取缓存图片
        Bitmap bitmapFromCache = CacheUtils.getInstance().getBitmapFromCache(supportTarget.getIndexKey());
        if (null != bitmapFromCache) {
            imageView.setImageBitmap(bitmapFromCache);
            LogUtils.d("获取缓存-----缓存大小：" + BitmapUtils.getBitmapSizeStr(bitmapFromCache) + ",key=" + supportTarget.getIndexKey());
            return;
        }

        // Glide's memory cache is skipped here, so repeat views rely on the CacheUtils lookup
        // above or on disk; the cross-fade lasts 500 ms.
        RequestBuilder<Bitmap> request = Glide.with(sContext).asBitmap().load(videoPath).skipMemoryCache(true)
                .apply(options).transition(BitmapTransitionOptions.withCrossFade(500)).placeholder(placeholderId);

        if (GlideIovUtils.isValid(imageSizeArr)) {
            // Decoding at the view's size keeps the frame bitmap no larger than needed.
            request.override(imageSizeArr[0], imageSizeArr[1]).into(supportTarget);
        } else {
            request.into(supportTarget);
        }
    }

    /**
     * Like the other NoReset overload, but an empty URL shows the placeholder resource and keeps
     * the view visible.
     */
    public static void bindImageViewNoReset(Context context, ImageView imageView, String url, int placeHolder) {

        if (imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeHolder);
            return;
        }

        GlideIovTarget target = new GlideIovTarget(imageView, url, 90);
        //获取缓存图片
        Bitmap bitmapFromCache = CacheUtils.getInstance().getBitmapFromCache(target.getIndexKey());
        if (null != bitmapFromCache) {
            imageView.setImageBitmap(bitmapFromCache);
            LogUtils.d("获取缓存-----大小：" + BitmapUtils.getBitmapSizeStr(bitmapFromCache) + ",key=" + target.getIndexKey());
            return;
        }

        //当前 activity 被销毁直接不走这里
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // The same resource serves as placeholder and error image.
        Glide.with(context).asBitmap().load(url).transition(BitmapTransitionOptions.withCrossFade()).skipMemoryCache(false)
                .error(placeHolder).placeholder(placeHolder).into(target);
    }

    /**
     * Final step of the bindImageView chain: loads via buildLoadModel with ARGB_8888 decoding and
     * disk caching of both source and result.
     */
    public static void bindImageView(Context ctx, ImageView iv, String url, Drawable placeHolder, Drawable errorHolder, int targetW,
            int targetH, int quality) {
        if (iv == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            iv.setImageDrawable(errorHolder != null ? errorHolder : placeHolder);
            return;
        }

        //当前 activity 被销毁直接不走这里
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }

        Glide.with(ctx).asBitmap().load(buildLoadModel(url)).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(placeHolder)//设置占位图
                .error(errorHolder)//设置异常图
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv);
    }

    /**
     * Returns the plain URL when no auth is needed, or a header-carrying AuthImageGlideUrl
     * otherwise.
     */
    private static Object buildLoadModel(String url) {
        if (!needsAuthHeader(url)) {
            return url;
        }
        // The token is read on every call, so a new token applies to the next load.
        String accessToken = CookieUtils.getAccessToken();
        LazyHeaders.Builder builder = new LazyHeaders.Builder().addHeader("accept", "image/png,image/webp,image/*,*/*");
        // With no token, the request still goes out with only the accept header.
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }
        return new AuthImageGlideUrl(url, builder.build());
    }

    private static boolean needsAuthHeader(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The app's own servers get the token on the scheme they are set up with, as their API
        // calls do; the image host only over https.
        if (url.startsWith(ApiConst.getHost() + "/prod-api/") || url.startsWith(ApiConst.getH5Url() + "/prod-api/")) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Host must equal the image host or be a subdomain of it; a null host from an unparsable
        // URL returns false.
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equals("images.example") || host.endsWith(".images.example"));
    }

    public static void releaseImageView(ImageView imageView) {
        if (null == imageView)
            return;
        // Uses the application context so clearing works even if the view's Activity is finishing.
        Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // The drawable is detached only when it wraps a live bitmap; other drawables stay on
            // the view.
            if (b != null && !b.isRecycled()) {
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Requests started with the same context stay paused until resumeRequests is called with it.
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Fetches the source file to Glide's cache at the given size; the caller gets the File from
     * the returned target.
     */
    public static FutureTarget<File> downloadImageOnly(Context context, String url, int w, int h) {
        return Glide.with(context).load(url).downloadOnly(w,h);
    }

    /**
     * Blocks the calling thread until the load finishes, so call it off the main thread; returns
     * null on interruption or load failure.
     */
    public static Bitmap syncDownloadImage(Context context, String url) {

        // 同步加载图片
        FutureTarget<Bitmap> future = null;
        try {
            future = Glide.with(context)
                    .asBitmap()           // 直接获取Bitmap对象
                    .load(url)            // 图片URL
                    .submit();            // 提交请求，返回FutureTarget

            // 阻塞线程等待图片加载完成（同步）
            Bitmap bitmap = future.get();          // 获取Bitmap对象
            // clear() below hands the loaded bitmap back to Glide for reuse, so the caller gets a copy.
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);

        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers up the
            // stack can still see it.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, releasing the request and its resources back to
            // Glide.
            if (future != null) {
                Glide.with(context).clear(future);
            }
        }
        return null;
    }

}
