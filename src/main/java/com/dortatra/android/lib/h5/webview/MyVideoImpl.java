/*
 * Runs fullscreen video for a WebView. onShowCustomView hides the WebView, forces landscape and
 * turns on keep-screen-on and hardware acceleration where they were off. It then shows the page's
 * video view in a black container added to the activity's content frame. onHideCustomView undoes
 * each step: it restores the saved orientation, clears only the window flags this class set,
 * removes the video view and shows the WebView again. A non-null mMovieView marks the fullscreen
 * state; isVideoState reports it, and event uses it to take an event by leaving fullscreen.
 */
package com.dortatra.android.lib.h5.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import com.just.agentweb.EventInterceptor;
import com.just.agentweb.IVideo;

import java.util.HashSet;
import java.util.Set;

public class MyVideoImpl implements IVideo, EventInterceptor {

    public static final String TAG = "MyVideoImpl";

    public Activity mActivity;
    /**
     * Each pair holds a window flag this class switched on and the value 0. Hiding passes them
     * back to Window.setFlags as (value, mask) so that only those flags are cleared.
     */
    public Set<Pair<Integer, Integer>> mFlags = null;

    /**
     * Requested orientation saved on show and restored on hide.
     */
    public int mOriginalOrientation;
    public View mMovieView = null;
    public ViewGroup mMovieParentView = null;
    public WebChromeClient.CustomViewCallback mCallback;
    public WebView mWebView;

    public MyVideoImpl(Activity activity,WebView webView) {
        mActivity = activity;
        mWebView = webView;
        mFlags = new HashSet<>();
    }

    @Override
    public boolean event() {

        if (isVideoState()) {
            // Returning true tells the caller the event was used to leave fullscreen.
            onHideCustomView();
            return true;
        }
        return false;
    }

    @Override
    public boolean isVideoState() {

        return mMovieView != null;

    }

    @Override
    public void onHideCustomView() {
        // Nothing to undo when no video is showing, so a repeated hide does nothing.
        if(mMovieView==null){
            return ;
        }
        if(mActivity!=null){
            mActivity.setRequestedOrientation(mOriginalOrientation);
        }
        if(!mFlags.isEmpty()){
            for(Pair p : mFlags){
                // setFlags(0, flag) clears just that bit. Flags the window already had before show
                // were never recorded, so they stay on.
                mActivity.getWindow().setFlags((Integer)p.second,(Integer)p.first);
            }
            // Emptied so the next show records only the flags it turns on itself.
            mFlags.clear();
        }
        mMovieView.setVisibility(View.GONE);
        if(mMovieParentView!=null&&mMovieView!=null){
            mMovieParentView.removeView(mMovieView);
        }
        if(mMovieParentView!=null){
            mMovieParentView.setVisibility(View.GONE);
        }
        if(mCallback!=null){
            mCallback.onCustomViewHidden();
        }
        // Clearing this makes isVideoState return false again.
        mMovieView = null;
        if(mWebView != null){
            mWebView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onShowCustomView(final View view, WebChromeClient.CustomViewCallback customViewCallback) {
        Activity activity = mActivity;
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        mOriginalOrientation = activity.getRequestedOrientation();

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Window window = activity.getWindow();

        // 保证屏幕一直亮着
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {

            Pair<Integer, Integer> p = new Pair<>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0);
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mFlags.add(p);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 开启硬件加速
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
                Pair<Integer, Integer> p = new Pair<>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                mFlags.add(p);
            }
        }
        // 判断是否已经全屏
        if (mMovieView != null) {

            customViewCallback.onCustomViewHidden();
            return;
        }
        if(mWebView!=null){
            mWebView.setVisibility(View.GONE);
        }

        // The black container is made once and kept in the content frame; later shows reuse it,
        // and hides only set it GONE.
        if (mMovieParentView == null) {
            FrameLayout mDecorView = (FrameLayout) activity.findViewById(
                    android.R.id.content);

            mMovieParentView = new FrameLayout(activity);
            mMovieParentView.setBackgroundColor(Color.BLACK);
            mDecorView.addView(mMovieParentView);
        }

        mCallback = customViewCallback;
        mMovieView = view;
        mMovieParentView.addView(mMovieView);
        mMovieParentView.setVisibility(View.VISIBLE);
    }
}
