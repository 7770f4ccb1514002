package com.tencent.cloud.uikit.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (the library is served by no registry here): a WebView whose
 * pages call the objects added with {@link #addJavascriptObject(Object, String)} through
 * {@code window._dsbridge.call("namespace.method", "{\"data\":...}")}. A called method is a
 * public {@link JavascriptInterface} method of that object taking one argument; the answer is
 * {@code {"code":0,"data":result}}, or code -1 when there is no such method.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Adds an object whose methods pages can call under the namespace ("" when null). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    String dispatch(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        JSONObject result = new JSONObject();
        try {
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            result.put("code", -1);
            if (target != null) {
                for (Method method : target.getClass().getMethods()) {
                    if (method.getName().equals(name) && method.getParameterTypes().length == 1
                            && method.isAnnotationPresent(JavascriptInterface.class)) {
                        result.put("code", 0);
                        result.put("data", method.invoke(target, arg));
                        break;
                    }
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            return "{\"code\":-1}";
        }
        return result.toString();
    }
}
