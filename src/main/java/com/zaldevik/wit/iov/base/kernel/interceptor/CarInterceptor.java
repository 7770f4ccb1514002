/*
 * Signs each outgoing request and attaches user headers, unless the request carries an Add-INFO
 * header. Three sources are collected into one map: the query parameters, a uuid_check device id
 * that is also appended to GET URLs, and the body. A JSON body goes in as one "json" entry, and a
 * form body is split into pairs. The map is sorted by lowercased key and joined with the method,
 * encoded path, fixed header names and a millisecond timestamp; that string is URL-encoded and
 * hashed with SHA-256. The timestamp and the lowercase hex digest go out as ice-auth-timestamp and
 * ice-auth-sign, plus userid when an account id exists.
 */
package com.zaldevik.wit.iov.base.kernel.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.DeviceUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 用于为请求增加签名、用户等公共信息
 */
public class CarInterceptor implements Interceptor {
    private static final String ICE_AUTH_SIGN = "ice-auth-sign";
    /**
     * The app-key and timestamp header names are themselves part of the signed string, as literal
     * text, not as values.
     */
    private static final String ICE_AUTH_APP_KEY = "ice-auth-appkey";
    private static final String ICE_AUTH_TIMESTAMP = "ice-auth-timestamp";

    private static final String ICE_USER_ID = "userid";
    private static final String ICE_VIN = "vin";
    private static final String ICE_BODY = "json";
    private static final String ICE_DELIMITER = ":";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Requests flagged with Add-INFO are sent on without signing.
        if (!TextUtils.isEmpty(request.header("Add-INFO"))) {
            return chain.proceed(builder.build());
        }
        //1、请求方式
        String method = request.method();
        //2、请求URL及路径
        String url = request.url().toString();
        // Encoded path only, without host or query, e.g. "/api/car".
        String cmd = request.url().encodedPath();

        //3、获取请求参数并转为map
        Set<String> paramNames = request.url().queryParameterNames();
        // Only the first value of a repeated query name is kept, since queryParameter returns the
        // first one.
        Map<String, String> params = new HashMap<>();
        if (!paramNames.isEmpty()) {
            for (String param : paramNames) {
                //请求参数名
                String paramName = param;
                //请求参数值
                String paramValue = request.url().queryParameter(param);
                params.put(paramName, paramValue);
            }
        }
        //4、GET请求追加uuid_check参数
        if (method.equalsIgnoreCase("get")) {
            String uuid = DeviceUtils.getInstance().getDeviceUid();
            //添加uuid_check参数和值，已有参数时用&拼接
            if (!params.isEmpty()) {
                // If the URL already has query parameters, the uuid is joined with '&'; otherwise
                // it starts the query with '?'.
                builder.url(url + "&uuid_check=" + uuid);
            } else {
                builder.url(url + "?uuid_check=" + uuid);
            }
            //加入参数用于计算签名
            params.put("uuid_check", uuid);
        }
        //5、获取请求body数据
        if (Objects.nonNull(request.body())) {
            RequestBody requestBody = request.body();
            Buffer sink = new Buffer();
            // Copies the body into a separate buffer for reading; the request still sends its own
            // body object.
            requestBody.writeTo(sink);
            MediaType contentType = requestBody.contentType();
            if (Objects.nonNull(contentType)) {
                // A content type without a charset is read as UTF-8; a body with no content type
                // is left out of the signature.
                Charset charset = contentType.charset(StandardCharsets.UTF_8);
                if (Objects.nonNull(charset)) {
                    String bodyJson = sink.readString(charset);
                    if (!TextUtils.isEmpty(bodyJson)) {
                        // Blanks are stripped, and the whole JSON text is signed under the single
                        // key json.
                        if (contentType.toString().toLowerCase().contains("application/json")) {
                            params.put(ICE_BODY, StringUtils.replaceBlank(bodyJson));
                        } else {
                            parseParam(params, StringUtils.replaceBlank(bodyJson));
                        }
                    }
                }
            }
        }
        //6、获取签名用的参数（忽略大小写升序排列）
        String urlParams = "";
        if (!params.isEmpty()) {
            // Keys compare case-insensitively, so names that differ only in case become one entry.
            // Pairs are joined with no separator: {b=2, A=1, uuid_check=u} gives
            // "a=1b=2uuid_check=u".
            TreeMap<String, String> newParams = new TreeMap<>(Comparator.comparing(String::toLowerCase));
            newParams.putAll(params);
            StringBuilder paramValues = new StringBuilder();
            for (Map.Entry<String, String> entry : newParams.entrySet()) {
                paramValues.append(entry.getKey().toLowerCase()).append("=").append(entry.getValue());
            }
            urlParams = paramValues.toString();
        }
        //7、获取时间戳
        String timeStamp = System.currentTimeMillis() + "";
        //8、生成鉴权数据字段
        StringBuilder sb = new StringBuilder(method);
        sb.append(cmd);
        sb.append(ICE_AUTH_APP_KEY);
        sb.append(ICE_DELIMITER);
        sb.append(ICE_AUTH_TIMESTAMP);
        sb.append(ICE_DELIMITER);
        sb.append(timeStamp);
        if (!TextUtils.isEmpty(urlParams)) {
            sb.append(urlParams);
        }
        //9、使用SHA256生成消息摘要
        String signData = EncryptUtils.encryptSHA256ToString(
                URLEncoder.encode(sb.toString(), StandardCharsets.UTF_8.name()).getBytes())
                .toLowerCase();
        //10、为请求增加签名等公共信息
        builder.addHeader(ICE_AUTH_TIMESTAMP, timeStamp);
        builder.addHeader(ICE_AUTH_SIGN, signData);
        //增加用户ID
        if (!TextUtils.isEmpty(AccountInfoUtils.getAccountUid())) {
            // userid is added only when the account id is non-empty.
            builder.addHeader(ICE_USER_ID, AccountInfoUtils.getAccountUid());
        }
        //增加Vin码
        String vin = "";
        if (!TextUtils.isEmpty(vin)) {
            builder.addHeader(ICE_VIN, vin);
        }
        //11、打印用户信息
        LogUtils.i(ICE_USER_ID + ":" + AccountInfoUtils.getAccountUid());
        LogUtils.i(ICE_VIN + ":" + vin);
        return chain.proceed(builder.build());
    }

    /**
     * Splits a form body like "a=1&b=2" into a→1 and b→2. Pieces without '=' are skipped, "a=b=c"
     * keeps only "b", a repeated name keeps the last value, and values are not URL-decoded.
     */
    private void parseParam(Map<String, String> map, String param) {
        if (!TextUtils.isEmpty(param)) {
            String[] params = param.split("&");
            for (String value : params) {
                String[] values = value.split("=");
                for (int j = 0; j < values.length; j++) {
                    if (values.length > 1) {
                        map.put(values[0], values[1]);
                    }
                }
            }
        }
    }
}
