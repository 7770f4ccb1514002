/*
 * Runs one file upload at a time to object storage and reports the result through an ObsListener
 * on the main thread. uploadFile and uploadFiles refuse the call when an upload is already running
 * or no path is given; otherwise getTmpUrl sets the shared isTaskRun flag and asks ObsRepository
 * for signed URLs. On a 200 reply, the first item gets the first path as its object key, and
 * doUploadTask PUTs that file with the signed headers. The upload callbacks clear the flag before
 * notifying the listener. A bounded thread pool is also set up here, along with a handler that
 * turns uncaught thread errors into ObsException events on RxBus.
 */
package com.zaldevik.wit.iov.base.obs;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.ThreadUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleLogTransformer;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.base.ObsRequest;
import com.zaldevik.wit.iov.bean.base.ObsResponse;
import com.zaldevik.wit.iov.bean.base.TempUrlInfo;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class ObsUtils {

    private static ObsUtils sInstance;
    private Disposable mSubObsException;

    /**
     * Sizes the pool below: with 8 processors it keeps 8 core threads, queues up to 8 tasks and
     * grows to 16 threads, after which the default policy rejects further tasks.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Static, so all callers share it; it is true from getTmpUrl until the upload result or a
     * failed URL request clears it, and while it is true new uploads are refused.
     */
    private volatile static boolean isTaskRun = false;

    /**
     * The number of cores to run in the thread pool
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT;
    /**
     * Maximum number of threads in the thread pool
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2;
    /**
     * The life of an idle thread, in seconds
     */
    private static final int KEEP_ALIVE_SECONDS = 60;

    /**
     * threadpool  Cache queue
     */
    private static final BlockingQueue<Runnable> S_POOL_WORK_QUEUE =
            new LinkedBlockingQueue<>(CORE_POOL_SIZE);

    /**
     * Thread factory
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named ObsTask #1, #2 and so on, from a counter shared by the factory.
            Thread thread = new Thread(r, "ObsTask #" + mCount.getAndIncrement());
            // Errors that escape a task, such as the ObsException thrown by ObsUploadTask, are
            // passed to MyExceptionHandler, which posts an ObsException event.
            thread.setUncaughtExceptionHandler(new MyExceptionHandler());
            return thread;
        }
    };
    private ThreadPoolExecutor threadPoolExecutor;


    /**
     * Uploads only the first item, whose object key getTmpUrl set to the local path; on success
     * the whole list goes to the listener.
     */
    private void doUploadTask(List<TempUrlInfo> tempUrlListData,
                              Map<String, String> map, final ObsListener obsListener) {
        TempUrlInfo info = tempUrlListData.get(0);
        // subscribeOn moves the PUT onto the io scheduler, and the last observeOn delivers results
        // on the main thread, so listener calls happen there.
        ObsRepository.getInstance()
                .requestUpload(info, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
                        super.onNext(data);
                        // Cleared before notifying, so the listener may start another upload from
                        // its callback.
                        isTaskRun = false;
                        // A null body is reported as a failure with the same text as a request
                        // error.
                        if (data != null) {
                            if (obsListener != null) {
                                obsListener.onSuccess(tempUrlListData);
                            }
                        } else {
                            isTaskRun = false;
                            if (obsListener != null) {
                                obsListener.onFail("get temp Url is error");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        isTaskRun = false;
                        if (obsListener != null) {
                            obsListener.onFail("get temp Url is error");
                        }
                    }


                });
    }


    public static ObsUtils getInstance() {
        if (sInstance == null) {
            synchronized (ObsUtils.class) {
                if (sInstance == null) {
                    sInstance = new ObsUtils();
                }
            }
        }
        return sInstance;
    }


    private ThreadPoolExecutor getThreadPool() {
        if (threadPoolExecutor == null) {

            threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS, S_POOL_WORK_QUEUE, THREAD_FACTORY);
        }
        return threadPoolExecutor;
    }

    /**
     * get obs  Temporary Url
     */
    private void getTmpUrl(final List<String> filesPath, final ObsListener obsListener, ObsType type) {

        // Set before the request, so calls made while it is pending are refused in uploadFiles.
        isTaskRun = true;
        // The first file's MIME type, or text/plain, stands for the whole request.
        String mime = FileUtils.getFileMime(filesPath.get(0));
        if (TextUtils.isEmpty(mime)) {
            mime = "text/plain";
        }
        ObsRepository.getInstance()
                .getBucketTempUrl(new ObsRequest(mime, filesPath), type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleLogTransformer<>())
                .subscribe(new SimpleObserver<BaseResponse<ObsResponse>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<ObsResponse> data) {
                        super.onNext(data);
                        // Success needs code 200 and a non-null item list. The first item's object
                        // key is then overwritten with the first path, which requestUpload opens
                        // as the file to send.
                        if (data != null && data.getCode() == 200
                                && data.getData() != null && data.getData().getItems() != null) {
                            data.getData().getItems().get(0).setObjectKey(filesPath.get(0));
                            doUploadTask(data.getData().getItems(), data.getData().getActualSignedRequestHeaders(), obsListener);
                        } else {
                            // Any other reply ends the task and passes the server message to the
                            // listener.
                            isTaskRun = false;
                            if (obsListener != null) {
                                obsListener.onFail(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        isTaskRun = false;
                        if (obsListener != null) {
                            obsListener.onFail("get temp Url is error");
                        }
                    }

                });
    }


    /**
     * Wraps a single path in an immutable one-element list, after the same checks that uploadFiles
     * repeats.
     */
    public void uploadFile(final String filePath, ObsType type, final ObsListener obsListener) {
        if (isTaskRun) {
            if (obsListener != null) {
                obsListener.onFail("upload task is running");
            }
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            if (obsListener != null) {
                obsListener.onFail("file path is empty");
            }
            return;
        }
        List<String> fileList = Collections.singletonList(filePath);
        uploadFiles(fileList, type, obsListener);
    }

    /**
     * The checks run in order: a running upload takes precedence over an empty list, and each
     * rejection returns without touching isTaskRun.
     */
    public void uploadFiles(final List<String> filesPath, ObsType type, final ObsListener obsListener) {
        if (isTaskRun) {
            if (obsListener != null) {
                obsListener.onFail("upload task is running");
            }
            return;
        }
        if (filesPath == null || filesPath.isEmpty()) {
            if (obsListener != null) {
                obsListener.onFail("file path is empty");
            }
            return;
        }
        getTmpUrl(filesPath, obsListener, type);
    }


   /**
    * Posts the ObsException event through ThreadUtils on the UI thread and logs the original
    * error; the throwable itself is not forwarded.
    */
   public static class MyExceptionHandler implements Thread.UncaughtExceptionHandler{

        private MyExceptionHandler() {}

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            ThreadUtils.executeOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RxBus.getInstance().post(new ObsException());
                }
            });
            LogUtils.e(e.toString());
        }
    }
}
