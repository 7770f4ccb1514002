/*
 * Decodes HTML entities inside the string literals of JSON responses and leaves the JSON structure
 * as it is. intercept passes a response through untouched if it has no body, a non-JSON content
 * type, a non-identity Content-Encoding, an empty or binary-looking body, or no '&' anywhere.
 * Otherwise rewriteJsonStrings walks the text and unescapes each quoted string. Strings that
 * contain '&' go through decodeHtml and are escaped back, and every other character is copied. If
 * the scan fails the original text is kept, and in either case the body is rebuilt from the
 * string.
 */
package com.zaldevik.wit.iov.base.kernel.interceptor;

import android.text.Html;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 将Json字符串中的HTML转义字符（&#x3d; / &#x3A;）转为（= / :）
 */
public class HtmlEntityDecodeInterceptor implements Interceptor {
    /**
     * Content-Encoding value meaning the body is not compressed.
     */
    private static final String IDENTITY = "identity";

    private static final String CONTENT_ENCODING = "Content-Encoding";

    /**
     * Matches hex (&#x3d;), decimal (&#61;) and named (&amp;) references; group 1 is the part
     * between '&' and ';'.
     */
    private static final Pattern HTML_ENTITY =
            Pattern.compile("&(#[xX][0-9a-fA-F]+|#[0-9]+|[A-Za-z][A-Za-z0-9]*);");

    // Function to decode HTML entities
    private static String decodeHtml(String input) {
        // Only entity references are replaced; all other text, tags and whitespace included, is
        // kept as is.
        Matcher matcher = HTML_ENTITY.matcher(input);
        // A StringBuffer, because appendReplacement and appendTail as called here take one.
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String replacement = matcher.group();
            if (entity.charAt(0) == '#') {
                boolean hex = entity.charAt(1) == 'x' || entity.charAt(1) == 'X';
                try {
                    // Example: "#x3d" parses "3d" in base 16 to 61, which is '='; "#58" parses in
                    // base 10 to 58, which is ':'.
                    int codePoint = Integer.parseInt(entity.substring(hex ? 2 : 1), hex ? 16 : 10);
                    // Numbers above U+10FFFF leave the reference unchanged; toChars yields a
                    // surrogate pair for code points above U+FFFF.
                    if (Character.isValidCodePoint(codePoint)) {
                        replacement = new String(Character.toChars(codePoint));
                    }
                } catch (NumberFormatException ignored) {
                    // Out of range; the reference is kept as is.
                }
            } else {
                // Each named reference is passed to Html.fromHtml alone, never the whole string.
                replacement = Html.fromHtml(replacement, Html.FROM_HTML_MODE_LEGACY).toString();
            }
            // quoteReplacement keeps a decoded '$' or '\' from being read as a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Rewrites the contents in JSON strings by decoding their contained HTML entities.
     */
    public static String rewriteJsonStrings(String in) {
        // Uses decodeHtml as the rewrite step.
        return rewriteJsonStrings(in, HtmlEntityDecodeInterceptor::decodeHtml);
    }

    public static String rewriteJsonStrings(String in, Function<String, String> rewrite) {
        StringBuilder out = new StringBuilder(in.length());
        int length = in.length();

        // c only lands on characters outside strings; after a literal it jumps past the closing
        // quote.
        for (int c = 0; c < length; ) {
            char ch = in.charAt(c);
            if (ch == '\"') {
                // JSON 字符串从这里开始。用Stringbuilder来收集字符串的内容
                int stringStart = c + 1;
                StringBuilder stringBuilder = new StringBuilder();

                while (true) {
                    // 非闭合字符串  结束
                    if (stringStart >= length) {
                        throw new IllegalArgumentException("unterminated JSON string");
                    }

                    ch = in.charAt(stringStart);
                    if (ch == '\"') {
                        //字符串结束，更新下一个字符的位置
                        stringStart++;
                        break;
                    } else if (ch == '\\') {
                        // 找到转义字符
                        int escapeStart = stringStart + 1;
                        if (escapeStart >= length) {
                            // json字符串不合法
                            throw new IllegalArgumentException("truncated JSON escape");
                        }

                        // 读取转义后的字符
                        ch = in.charAt(escapeStart);
                        stringStart = escapeStart + 1;
                        switch (ch) {
                            case 'b':
                                stringBuilder.append('\b');
                                break;
                            case 'f':
                                stringBuilder.append('\f');
                                break;
                            case 'n':
                                stringBuilder.append('\n');
                                break;
                            case 'r':
                                stringBuilder.append('\r');
                                break;
                            case 't':
                                stringBuilder.append('\t');
                                break;
                            case '\"':
                            case '/':
                            case '\\':
                                stringBuilder.append(ch);
                                break;
                            case 'u':
                                stringStart = escapeStart + 5; // Unicode is 4 characters.
                                // The check is '>' rather than '>=' because the four digits may
                                // end exactly at the end of the input.
                                if (stringStart > length) {
                                    throw new IllegalArgumentException("truncated unicode escape");
                                }

                                String unicode = in.substring(escapeStart + 1, stringStart);
                                stringBuilder.append((char) Integer.parseInt(unicode, 16));
                                break;
                            default:
                                throw new IllegalArgumentException("illegal JSON escape");
                        }
                    } else {
                        //普通字符
                        stringBuilder.append(ch);
                        stringStart++;
                    }
                }
                String stringBuilderValue = stringBuilder.toString();
                if (stringBuilderValue.indexOf('&') < 0) {
                    // String doesn't have HTML entities. Copy it verbatim.
                    out.append(in, c, stringStart);
                } else {
                    String decoded = rewrite.apply(stringBuilderValue);
                    if (decoded != null) {
                        stringBuilderValue = decoded;
                    }
                    out.append('\"');
                    appendJsonEscaped(out, stringBuilderValue);//重新转义json特殊字符
                    out.append('\"');
                }
                c = stringStart;
            } else {
                out.append(ch);
                c++;
            }
        }
        return out.toString();
    }

    private static void appendJsonEscaped(StringBuilder out, String value) {
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '\\':
                    out.append("\\\\");
                    break;
                case '\"':
                    out.append("\\\"");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (ch < 0x20) {  // Control character that requires escaping. Use unicode.
                        out.append(String.format("\\u%04x", (int) ch));
                    } else {  // Regular character.
                        out.append(ch);
                    }
                    break;
            }
        }
    }

    /**
     * True when Content-Encoding names anything but identity, e.g. gzip; such bytes are not text,
     * so the response is passed on.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get(CONTENT_ENCODING);
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase(IDENTITY);
    }

    /**
     * Looks at no more than the first 64 bytes and 16 code points; a single control character that
     * is not whitespace marks the body as binary.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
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
        // Only the response is changed; the request goes on as it came.
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        //过滤掉非Json返回类型
        MediaType contentType = responseBody.contentType();
        if (contentType == null || !contentType.toString().toLowerCase().contains("json")) {
            return response;
        }

        //判断返回数据是否经过压缩编码
        if (bodyEncoded(response.headers())) {
            return response;
        }

        BufferedSource source = responseBody.source();
        // Loads the whole body into memory so it can be read here and still passed on.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        // Empty contents? bail.
        if (buffer.size() == 0) {
            return response;
        }

        if (!isPlaintext(buffer)) {
            return response;
        }

        // Falls back to UTF-8 when the content type names no charset or names one that cannot be
        // loaded.
        Charset charset = StandardCharsets.UTF_8;
        try {
            Charset temp =  contentType.charset(StandardCharsets.UTF_8);
            if (Objects.nonNull(temp)) {
                charset = temp;
            }
        } catch (Exception e) {
            charset = StandardCharsets.UTF_8;
        }

        // Clone the buffer before reading from it.
        String responseString = buffer.clone().readString(charset);

        // fast path for strings that do not have HTML entities
        if (responseString.indexOf('&') < 0) {
            return response;
        }

        try {
            // On failure, responseString keeps the original text and the body is still rebuilt
            // from it.
            responseString = rewriteJsonStrings(responseString);
        } catch (RuntimeException e) {
            LogUtils.d("decode html entity failed");
        }

        //通过原始内容类型构建一个ResponseBody。
        responseBody.close();
        // The new body keeps the original content type and encodes the string with that type's
        // charset, or UTF-8 when none is named.
        return response.newBuilder()
                .body(ResponseBody.create(contentType, responseString))
                .build();
    }
}
