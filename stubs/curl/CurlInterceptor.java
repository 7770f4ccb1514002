package curl;

import java.io.IOException;

import app.logging.LogSink;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Replacement for the ok2curl interceptor (not served by any registry here): logs each request
 * as an equivalent curl command line, then passes it on unchanged.
 */
public class CurlInterceptor implements Interceptor {

    private final LogSink logSink;

    public CurlInterceptor(LogSink logSink) {
        this.logSink = logSink;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        for (String name : request.headers().names()) {
            for (String value : request.headers(name)) {
                curl.append(" -H \"").append(name).append(": ").append(value).append('"');
            }
        }
        RequestBody body = request.body();
        if (body != null) {
            if (body.contentType() != null && request.header("Content-Type") == null) {
                curl.append(" -H \"Content-Type: ").append(body.contentType()).append('"');
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            curl.append(" -d '").append(buffer.readUtf8()).append('\'');
        }
        curl.append(" \"").append(request.url()).append('"');
        logSink.log(curl.toString());
        return chain.proceed(request);
    }
}
