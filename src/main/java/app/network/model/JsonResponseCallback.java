package app.network.model;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import net.callback.CallbackAdapter;
import net.error.ApiError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands an HTTP answer to its adapter on the main thread: the body of a 2xx answer, or error 4000
 * for a failed call or another status.
 */
public class JsonResponseCallback<T> implements Callback {

    private final CallbackAdapter<T> adapter;
    private final Handler main = new Handler(Looper.getMainLooper());

    public JsonResponseCallback(CallbackAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        main.post(() -> adapter.onError(new ApiError(CallbackAdapter.CODE_UNREACHABLE, String.valueOf(e.getMessage()))));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            final String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                main.post(() -> adapter.onBody(text));
            } else {
                main.post(() -> adapter.onError(new ApiError(CallbackAdapter.CODE_UNREACHABLE, "HTTP " + response.code())));
            }
        }
    }
}
