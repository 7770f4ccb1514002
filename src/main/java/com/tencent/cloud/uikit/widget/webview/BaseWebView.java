/*
 * Preconfigures a JS-bridge web view for app pages and lets a marked area of the page keep its
 * touches from an enclosing ViewPager. setTouchRect or setTouchRectByCSS stores that area in page
 * pixels and looks up the nearest ViewPager ancestor at that moment. The touch listener installed
 * in init then compares each touch, shifted by the current scroll, with that area. Scroll changes
 * go to an optional callback, and downloads are handed to another app through a view intent.
 */
package com.tencent.cloud.uikit.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebSettings;

import androidx.viewpager.widget.ViewPager;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.dsbridge.DWebView;

public class BaseWebView extends DWebView {

    /**
     * Nearest ViewPager ancestor, found only when a touch rect is set. It is null when there is
     * none, which turns the touch handling off.
     */
    private ViewPager mViewPager;
    /**
     * Area in page pixels, meaning view pixels plus the scroll offset. It stays null until one of
     * the setters runs.
     */
    private Rect mTouchRect;
    /**
     * Optional listener; when it is null, scroll changes are not reported.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Walks up the parent chain and returns the first ViewPager it meets. It returns null when the
     * view is not attached under one.
     */
    private ViewPager findParentViewPager(View child) {
        ViewPager result = null;
        ViewParent parent;

        for (parent = child.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ViewPager) {
                result = (ViewPager) parent;
                break;
            }
        }

        return result;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {

        WebSettings settings = getSettings();

        //webview支持JS
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        //启用内容访问、数据库与DOM存储及缓存
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        //webview支持viewport
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(false);//支持放大缩小（不可用）
        settings.setSupportMultipleWindows(false);//支持开启新window窗口,不可以支持多窗体
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//js弹框
        settings.setLoadsImagesAutomatically(true);//自动加载图片

        // Drops any objects bound to JavaScript under these three names, so pages cannot call
        // them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        // File URLs may be loaded, but pages loaded from file URLs get no access to other file
        // URLs or to other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //媒体播放需用户手势触发
        settings.setMediaPlaybackRequiresUserGesture(true);

        // Downloads are not handled in the app. The URL is opened with a view intent, and only
        // when the context is an Activity; otherwise the request is dropped.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Context con = getContext();
            if (con instanceof Activity) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                con.startActivity(intent);
            }
        });

        setOnTouchListener((v, event) -> {


            // Touch coordinates are relative to the view, so adding the scroll offsets maps them
            // into page space. curX holds the vertical value and curY the horizontal one, which
            // matches the comparisons below.
            int contentY = getScrollY();
            int contentX = getScrollX();

            float curX = event.getY() + contentY;
            float curY = event.getX() + contentX;

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // When any gesture ends, the ViewPager may intercept again, so swiping still
                    // works outside the area.
                    if (null != mViewPager) {
                        mViewPager.requestDisallowInterceptTouchEvent(false);
                    }
                    break;

                case MotionEvent.ACTION_DOWN:
                    if (null != mTouchRect && null != mViewPager) {
                        // The comparisons are strict, so a touch exactly on an edge counts as
                        // outside. Example: with rect (30,60,330,660), scrollY 100 and a touch at
                        // view point (50,0), page y is 100 and x is 50. That point is inside, so
                        // the ViewPager stops intercepting this gesture.
                        if (curY > mTouchRect.left && curY < mTouchRect.right &&
                                curX > mTouchRect.top && curX < mTouchRect.bottom) {
                            mViewPager.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                default:
                    break;
            }

            // Returning false lets the WebView still handle every event itself.
            return false;
        });
    }

    @Override
    public void loadUrl(String url) {
        LogUtils.d(url);
        super.loadUrl(url);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // l and t are the new absolute scroll offsets, passed on as they are even though the
        // interface names them dx and dy.
        if (null != mOnScrollChangedCallback) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * 若webivew在viewpager里，在讲触摸区域传过来，使用网页坐标系的矩形区域，viewpager滑动会屏蔽这块区域的点击事件
     *
     * @param rect 网页坐标系
     */
    public void setTouchRect(Rect rect) {
        // Copies the rect, so later changes to the caller's object do not move the area. Call this
        // after the view sits inside its ViewPager, because the ancestor is looked up only here.
        mTouchRect = new Rect(rect);
        mViewPager = findParentViewPager(this);
    }

    /**
     * 若webivew在viewpager里，在讲触摸区域传过来，使用网页坐标系的矩形区域，viewpager滑动会屏蔽这块区域的点击事件
     * <p>
     * 使用CSS/DOM的方式获取到的区域，会比安卓系统的像素小，需要做一次转换
     *
     * @param rect 网页坐标系
     */
    public void setTouchRectByCSS(Rect rect) {
        // A null rect returns early and keeps any earlier area and ViewPager.
        if (null == rect) {
            return;
        }

        // Scales CSS pixels to device pixels by screen density, then truncates. With density
        // 2.625, a left of 10 becomes 26.25 and then 26.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float left = rect.left * metrics.density;
        float right = rect.right * metrics.density;
        float top = rect.top * metrics.density;
        float bottom = rect.bottom * metrics.density;

        mTouchRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        mViewPager = findParentViewPager(this);
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }
}
