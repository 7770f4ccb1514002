package com.zaldevik.wit.iov.base.kernel.interceptor;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.kernel.IovKernel;
import com.tencent.cloud.iov.util.log.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes every response through unchanged and, when its body is readable JSON, reports the HTTP
 * status and the body's "code" field to IovKernel.
 */
public class StatusInterceptor implements Interceptor {
    private static final String CODE = "code";
    private static final String CONTENT_ENCODING = "Content-Encoding";
    private static final String IDENTITY = "identity";

    /**
     * Returns true if the body in interest is encoded with GZip or other
     * encodings we cannot read.
     *
     * @param headers Headers of the HTTP message. Must not be null.
     * @return true if the body is encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get(CONTENT_ENCODING);
        // A missing header or "identity" in any case counts as readable; "gzip" or any other value
        // makes the body skipped.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase(IDENTITY);
    }

    /**
     * Returns true if the buffer is likely a plain text
     *
     * @param buffer Buffer of the HTTP message. Must not be null.
     * @return true if the buffer is likely a plain text.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes and at most 16 code points are checked, so a long body is
            // judged by its start.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // they do not fail the check.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request()
                .newBuilder().build());
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }
        long contentLength = responseBody.contentLength();
        Headers headers = response.headers();
        // check body is Encoded or not
        if (!bodyEncoded(headers)) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body; the string below is read from a clone, so the caller still
            // receives the full body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            MediaType contentType = responseBody.contentType();
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                // fix check Charset error
                try {
                    // An unknown or malformed charset name throws and is ignored, leaving UTF-8.
                    charset = contentType.charset(charset);
                } catch (Exception ignored) {
                }
            }
            // check Plaintext
            if (isPlaintext(buffer) && charset != null && contentLength != 0) {
                try {
                    String result = buffer.clone().readString(charset);
                    JSONObject jsonObject = new JSONObject(result);
                    // deal with http status code
                    IovKernel.handleHttpStatusCode(response.code());
                    // deal with biz status code
                    IovKernel.handleBizStatusCode(jsonObject.optInt(CODE));
                } catch (JSONException e) {
                    LogUtils.d("parse response body failed");
                }
            }
        }
        return response;
    }
}
