package com.dortatra.android.sdk.real_name.bridge;

/**
 * The object the real-name page reaches through the JS bridge. The page's calls are not named
 * anywhere in the app, so it offers no methods yet: a call answers "no such method".
 */
public class WebBridgeHandler {
}
