package com.just.agentweb;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Stand-in for AgentWeb's fullscreen-video hook (see {@link AgentWeb}).
 */
public interface IVideo {
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    boolean isVideoState();
}
