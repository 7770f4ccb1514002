/*
 * Downloads one URL into a file through an OkHttp asynchronous call and reports progress, success,
 * failure or cancellation to a listener. download stores the call and the listener in fields that
 * cancelDownload later reads, so one instance tracks only its most recent download. The listener
 * methods run on OkHttp's callback thread, not on the caller's thread.
 */
package com.tencent.cloud.iov.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Call thisCall;
    private OnDownloadListener downloadListener;

    /**
     * The listener is cleared after it is notified, so a failure reported when the cancelled call
     * ends, and any later progress, are no longer delivered.
     */
    public void cancelDownload() {
        if (thisCall != null) {
            thisCall.cancel();
        }
        if (downloadListener != null) {
            downloadListener.onDownloadCancel();
            downloadListener = null;
        }
    }

    public void download(final String url, final String destFileDir, final String destFileName, OnDownloadListener downloadListener) {
        final Request request = new Request.Builder().url(url).build();
        this.downloadListener = downloadListener;
        thisCall = okHttpClient.newCall(request);
        thisCall.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The field is copied to a local so that a concurrent cancelDownload cannot null
                // it between the check and the call.
                OnDownloadListener listener = DownloadUtils.this.downloadListener;
                if (listener != null) {
                    listener.onDownloadFailed(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                File dir = new File(destFileDir);
                // The directory is created before the HTTP status is checked, so it can exist even
                // when the download fails.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                final File file = new File(dir, destFileName);
                try {
                    is = response.body().byteStream();
                    // A non-success status is thrown as an IOException and reported through the
                    // catch below, before the target file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP code " + response.code());
                    }
                    final long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // With 1024 of 4096 bytes read this is 25; the total > 0 check suppresses
                        // the report when the server sends no length and contentLength is -1.
                        final int progress = (int) (sum * 1.0f / total * 100);
                        if (total > 0 && DownloadUtils.this.downloadListener != null) {
                            DownloadUtils.this.downloadListener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    if (DownloadUtils.this.downloadListener != null) {
                        DownloadUtils.this.downloadListener.onDownloadSuccess(file);
                    }
                } catch (Exception e) {
                    OnDownloadListener listener = DownloadUtils.this.downloadListener;
                    if (listener != null) {
                        listener.onDownloadFailed(e);
                    }
                } finally {
                    // Both streams are closed on every path, and close errors are ignored so they
                    // do not replace the result already reported.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);

        /**
         * A no-op by default, so listeners implement it only when they need to react to
         * cancelDownload.
         */
        default void onDownloadCancel() {
        }
    }
}
