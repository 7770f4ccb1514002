/*
 * Turns a raw JSON body into the caller's response type and routes it to a ResponseCallback,
 * converting parse failures and non-zero envelope codes into an ApiError.
 */
package net.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.network.model.VckResponse;
import net.error.ApiError;

/**
 * Reads a server answer into the caller's response class: envelope code 0 goes to onSuccess, any
 * other code to onFailure with the server's message.
 */
public class CallbackAdapter<T> {

    public static final int CODE_UNREACHABLE = 4000;

    private final ResponseCallback<T> callback;
    private final Class<T> cls;

    public CallbackAdapter(ResponseCallback<T> callback, Class<T> cls) {
        this.callback = callback;
        this.cls = cls;
    }

    public void onBody(String json) {
        T response;
        try {
            response = new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            onError(new ApiError(CODE_UNREACHABLE, "bad response"));
            return;
        }
        // Gson yields null for an empty body, and that null would otherwise reach onSuccess.
        if (response == null) {
            onError(new ApiError(CODE_UNREACHABLE, "empty response"));
            return;
        }
        // A type that is not a VckResponse carries no envelope and counts as code 0, so it always
        // succeeds once parsed.
        int code = response instanceof VckResponse ? ((VckResponse<?>) response).getEcode() : 0;
        if (code == 0) {
            callback.onSuccess(response);
        } else {
            // The cast holds because a non-zero code can only come from the VckResponse branch
            // above.
            onError(new ApiError(code, ((VckResponse<?>) response).getEmsg()));
        }
    }

    public void onError(ApiError error) {
        callback.onFailure(error);
    }
}
