/*
 * Singleton that posts two network tasks to the UI thread through ThreadUtils, with Rx scheduling
 * taken from TransformerHelper.applySchedulers. fetchPhotoInfo wraps a FetchTask, which sends a
 * deleteFile request for the given id and reports 1 on code 200 and -1 otherwise. uploadPhoto
 * wraps an UploadTask, which updates the status of the passed DmsPhotoBean and calls DoneCallback
 * twice: once before the request and once with the outcome. Callers read the result from the bean
 * itself.
 */
package app.menu;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ThreadUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.dortatra.android.kernel.base.rx.TransformerHelper;

import app.api.VehicleApi;

public class PhotoUploader {

    /**
     * Public and volatile, so the double-checked locking in getInstance sees a fully built
     * instance. It can also be assigned from outside.
     */
    public static volatile PhotoUploader instance;


    public static PhotoUploader getInstance() {
        if (instance == null) {
            synchronized (PhotoUploader.class) {
                if (instance == null) {
                    instance = new PhotoUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 按文件ID发起请求，结果通过回调返回 1（成功）或 -1（失败）
     */
    public void fetchPhotoInfo(String fileId, ResultCallback callback) {
        ThreadUtils.executeOnUiThread(new FetchTask(fileId, callback));
    }

    /**
     * 上传图片
     *
     * @param dmsPhotoBean 图片信息，上传过程中更新其状态
     * @param cb           状态变化回调
     */
    public void uploadPhoto(DmsPhotoBean dmsPhotoBean, DoneCallback cb) {

        ThreadUtils.executeOnUiThread(new UploadTask(dmsPhotoBean, cb));
    }

    /**
     * 请求结果回调
     */
    public interface ResultCallback {

        /**
         * From FetchTask this is either 1, for response code 200, or -1, for any other code or an
         * error.
         */
        void onResult(int status);
    }

    /**
     * 完成回调
     */
    public interface DoneCallback {

        /**
         * Carries no data; the receiver reads the photo's status, URL and id from the bean it
         * passed in.
         */
        void onDone();
    }

    public static class UploadTask implements Runnable {

        public final DoneCallback doneCallback;
        public final DmsPhotoBean photo;

        public UploadTask(DmsPhotoBean photo, DoneCallback doneCallback) {
            this.photo = photo;
            this.doneCallback = doneCallback;
        }

        @Override
        public void run() {
            // Status 2 is set and reported before the request starts. On success the status
            // becomes 1, with the URL and file id filled in; on a non-200 code or an error it
            // becomes -1.
            photo.setStatus(2);
            doneCallback.onDone();

            VehicleApi.getInstance().uploadDmsPhoto(photo)
                    .compose(TransformerHelper.applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<DmsPhotoUploadResponse>>() {
                        @Override
                        public void onNext(BaseResponse<DmsPhotoUploadResponse> a) {
                            super.onNext(a);
                            // Only code 200 counts as success. In that case the URL and file id
                            // are copied from the response data.
                            if (a.getCode() == 200) {
                                photo.setStatus(1);
                                photo.setBase64Url(a.getData().getFileUrl());
                                photo.setFileId(a.getData().getFileId());

                            } else {
                                photo.setStatus(-1);
                            }
                            doneCallback.onDone();
                        }

                        @Override
                        public void onError(Throwable e) {

                            super.onError(e);
                            // An error ends the same way as a non-200 response: status -1 followed
                            // by a second onDone.
                            photo.setStatus(-1);
                            doneCallback.onDone();
                        }
                    });
        }
    }


    public static class FetchTask implements Runnable {

        public final ResultCallback callback;

        public final String photoId;


        public FetchTask(String photoId, ResultCallback callback) {
            this.photoId = photoId;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Despite the surrounding names, this task sends a delete request for photoId.
            VehicleApi.getInstance().deleteFile(photoId)
                    .compose(TransformerHelper.applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                        @Override
                        public void onNext(BaseResponse<Object> a) {
                            super.onNext(a);
                            if (a.getCode() == 200) {
                                callback.onResult(1);
                            } else {
                                callback.onResult(-1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callback.onResult(-1);
                        }
                    });
        }
    }
}
