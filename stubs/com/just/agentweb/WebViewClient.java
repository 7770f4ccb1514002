package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (see {@link AgentWeb}): a plain android WebViewClient
 * that the app extends.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
