/*
 * Uploads one file synchronously on the calling thread by PUTting it to a signed URL with a new
 * OkHttp client. A reply that contains an error marker is reported as an ObsException event on
 * RxBus. Any other reply counts down the optional latch, and a thrown exception is logged and
 * rethrown as ObsException.
 */
package com.zaldevik.wit.iov.base.obs;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.zaldevik.wit.iov.bean.base.TempUrlInfo;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @Desc : obs 文件上传
 */
@Deprecated
public class ObsUploadTask implements Runnable {

    private final TempUrlInfo tempUrlInfo;
    private final CountDownLatch countDownLatch;

    /**
     * Substring found in storage error bodies; a match marks the upload as failed even though the
     * request itself returned.
     */
    private static final String ERROR_INFO = "<Error><Code>";

    public ObsUploadTask(@Nullable CountDownLatch countDownLatch, @Nullable TempUrlInfo tempUrlInfo) {
        this.countDownLatch = countDownLatch;
        this.tempUrlInfo = tempUrlInfo;
    }

    @Override
    public void run() {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("x-obs-acl", "public-read");
        builder.addHeader("Host", "upload-bucket.example:443");
        builder.addHeader("Content-Type", "image/jpeg");
        String objectKey = tempUrlInfo.getObjectKey();
        String mime = FileUtils.getFileMime(objectKey);
        if (TextUtils.isEmpty(mime)) {
            mime = "text/plain";
        }
        builder.addHeader("Content-Type", mime);
        Request request = builder.url(tempUrlInfo.getUrl()).
                put(RequestBody.create(MediaType.parse(mime), new File(objectKey))).build();

        // Redirects, retries and caching are all off, so a failed PUT is not silently repeated.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .followRedirects(false)
                .retryOnConnectionFailure(false)
                .cache(null)
                .build();

        Call call = okHttpClient.newCall(request);
        try {
            // Blocks until the reply arrives. The latch is counted down only for a reply without
            // the error marker, so a waiter must also watch RxBus for failures.
            Response response = call.execute();
            if (response != null && response.body() != null) {
                String responseContent = response.body().string();
                LogUtils.i("CreateTemporarySignature Content:" + responseContent + "\n");
                if (!TextUtils.isEmpty(responseContent) && responseContent.contains(ERROR_INFO)) {
                    // 错误响应
                    RxBus.getInstance().post(new ObsException());
                } else if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
            if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
            throw new ObsException();
        }
    }

}
