/*
 * Wraps photo removal and upload requests to four backend clients as Runnable tasks; each public
 * method builds one task and passes it to ThreadUtils.executeOnUiThread. Removal tasks report to a
 * ResultCallback: 1 when the response code equals that client's success code, and -1 for any other
 * code or an error. Upload tasks change the given DmsPhotoBean in place, setting status 2 before
 * sending and 1 or -1 afterwards, and fire the CompletionCallback both before the request and when
 * it ends. PdiCheckClient and FaultMarkService treat code 0 as success; LogisticsService and
 * WorkOrderClient treat 200 as success.
 */
package app.insider.util;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ThreadUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;
import com.dortatra.android.kernel.base.rx.TransformerHelper;

import app.dms.FaultMarkService;
import app.dms.LogisticsService;
import app.dms.PdiCheckClient;
import app.dms.WorkOrderClient;

public class InsiderRepository {

    /**
     * Volatile so that the double-checked lazy creation in getInstance gives other threads a fully
     * constructed object.
     */
    public static volatile InsiderRepository instance;

    /**
     * The unlocked null test skips synchronization once the instance exists. The second test
     * inside the lock stops two threads that both saw null from each building an instance.
     */
    public static InsiderRepository getInstance() {
        if (null == instance) {
            synchronized (InsiderRepository.class) {
                if (null == instance) {
                    instance = new InsiderRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Removes a photo through PdiCheckClient using name, value and extra; here a response code of
     * 0 means success.
     */
    public static class UpdateTask implements Runnable {

        public final String name;

        public final String value;

        public final ResultCallback callback;

        public final String extra;

        public UpdateTask(String name, String value, String extra, ResultCallback callback) {
            this.name = name;
            this.value = value;
            this.callback = callback;
            this.extra = extra;
        }

        @Override
        public void run() {
            // The callback is called without a null check, so it must be non-null.
            PdiCheckClient.getInstance().removePhoto(name, value, extra).compose(TransformerHelper.applySchedulers()).subscribe(new SimpleObserver<BaseResponse<Object>>() {
                @Override
                public void onNext(BaseResponse<Object> s) {
                    super.onNext(s);
                    // Any code other than 0 is reported as -1, the same value onError sends, so
                    // the callback cannot tell a rejected request from a failed one.
                    if (s.getCode() == 0) {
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

    /**
     * The outcome reaches the caller only through callback, which receives 1 or -1.
     */
    public void update(String name, String value, String extra, ResultCallback callback) {
        ThreadUtils.executeOnUiThread(new UpdateTask(name, value, extra, callback));
    }

    /**
     * Follows the same pattern as UpdateTask but removes a photo by a single key through
     * FaultMarkService, and also treats code 0 as success.
     */
    public static class ResetTask implements Runnable {

        public final String key;

        public final ResultCallback callback;

        public ResetTask(String key, ResultCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void run() {
            FaultMarkService.getInstance().removePhoto(key).compose(TransformerHelper.applySchedulers()).subscribe(new SimpleObserver<BaseResponse<Object>>() {
                @Override
                public void onNext(BaseResponse<Object> s) {
                    super.onNext(s);
                    if (s.getCode() == 0) {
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

    public void reset(String key, ResultCallback callback) {
        ThreadUtils.executeOnUiThread(new ResetTask(key, callback));
    }

    /**
     * Calls LogisticsService.rejectRemove. Unlike the two tasks above, success here is code 200,
     * so a response with code 0 is reported as -1.
     */
    public static class RemoveTask implements Runnable {

        public final String key;

        public final ResultCallback callback;

        public RemoveTask(String key, ResultCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void run() {
            LogisticsService.getInstance().rejectRemove(key).compose(TransformerHelper.applySchedulers()).subscribe(new SimpleObserver<BaseResponse<Object>>() {
                @Override
                public void onNext(BaseResponse<Object> s) {
                    super.onNext(s);
                    if (s.getCode() == 200) {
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

    public void remove(String key, ResultCallback callback) {
        ThreadUtils.executeOnUiThread(new RemoveTask(key, callback));
    }

    /**
     * Removes a photo through WorkOrderClient.removePhoto and also treats only code 200 as
     * success.
     */
    public static class CheckTask implements Runnable {

        public final String key;

        public final ResultCallback callback;

        public CheckTask(String key, ResultCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void run() {
            WorkOrderClient.getInstance().removePhoto(key).compose(TransformerHelper.applySchedulers()).subscribe(new SimpleObserver<BaseResponse<Object>>() {
                @Override
                public void onNext(BaseResponse<Object> s) {
                    super.onNext(s);
                    if (s.getCode() == 200) {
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


    /**
     * Runs CheckTask, which sends a WorkOrderClient photo removal request; the callback receives 1
     * or -1.
     */
    public void check(String key, ResultCallback callback) {
        ThreadUtils.executeOnUiThread(new CheckTask(key, callback));
    }

    /**
     * Uploads through PdiCheckClient. On success it also copies the relation id from the response
     * into pdiPhotoType, so the task changes both beans.
     */
    public static class PdiPhotoUploadAltTask implements Runnable {
        public final PdiPhotoTypeBean pdiPhotoType;
        public final DmsPhotoBean dmsPhoto;
        public final CompletionCallback callback;

        public PdiPhotoUploadAltTask(PdiPhotoTypeBean pdiPhotoType, DmsPhotoBean dmsPhoto, CompletionCallback callback) {
            this.pdiPhotoType = pdiPhotoType;
            this.dmsPhoto = dmsPhoto;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Status 2 is set and the callback fired before the request is sent, so the first
            // onComplete shows the in-flight state. A run that gets a response or an error
            // therefore produces two onComplete calls.
            dmsPhoto.setStatus(2);
            callback.onComplete();
            PdiCheckClient.getInstance().uploadPhoto(dmsPhoto)
                    .compose(TransformerHelper.applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<DmsPhotoUploadResponse>>() {
                        @Override
                        public void onNext(BaseResponse<DmsPhotoUploadResponse> dmsPhotoUploadResponseBaseResponse) {
                            super.onNext(dmsPhotoUploadResponseBaseResponse);
                            // Success needs both code 0 and non-null data, because the data
                            // supplies the file id and URL. A response with code 0 but null data
                            // is marked -1.
                            if (dmsPhotoUploadResponseBaseResponse.getCode() == 0 && null != dmsPhotoUploadResponseBaseResponse.getData()) {
                                dmsPhoto.setStatus(1);
                                dmsPhoto.setFileId(dmsPhotoUploadResponseBaseResponse.getData().getFileId());
                                dmsPhoto.setBase64Url(dmsPhotoUploadResponseBaseResponse.getData().getFileUrl());
                                pdiPhotoType.setRELATION_ID(dmsPhotoUploadResponseBaseResponse.getData().getRelationId());
                            } else {
                                dmsPhoto.setStatus(-1);
                            }
                            callback.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An error sets -1, just like a failing code, and still fires
                            // onComplete, so the bean does not stay at status 2.
                            dmsPhoto.setStatus(-1);
                            callback.onComplete();
                        }
                    });
        }
    }

    /**
     * The task changes pdiPhotoType and dmsPhoto, so read their state inside the callback.
     */
    public void uploadPdiPhotoAlt(PdiPhotoTypeBean pdiPhotoType, DmsPhotoBean dmsPhoto, CompletionCallback callback) {
        ThreadUtils.executeOnUiThread(new PdiPhotoUploadAltTask(pdiPhotoType, dmsPhoto, callback));
    }

    /**
     * Uploads through FaultMarkService with success code 0. It updates only dmsPhoto and sets no
     * relation id.
     */
    public static class DmsPhotoUploadLegacyTask implements Runnable {
        public final DmsPhotoBean dmsPhoto;
        public final CompletionCallback callback;

        public DmsPhotoUploadLegacyTask(DmsPhotoBean dmsPhoto, CompletionCallback callback) {
            this.dmsPhoto = dmsPhoto;
            this.callback = callback;
        }

        @Override
        public void run() {
            dmsPhoto.setStatus(2);
            callback.onComplete();
            FaultMarkService.getInstance().uploadPhoto(dmsPhoto)
                    .compose(TransformerHelper.applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<DmsPhotoUploadResponse>>() {
                        @Override
                        public void onNext(BaseResponse<DmsPhotoUploadResponse> dmsPhotoUploadResponseBaseResponse) {
                            super.onNext(dmsPhotoUploadResponseBaseResponse);
                            if (dmsPhotoUploadResponseBaseResponse.getCode() == 0 && null != dmsPhotoUploadResponseBaseResponse.getData()) {
                                dmsPhoto.setStatus(1);
                                dmsPhoto.setBase64Url(dmsPhotoUploadResponseBaseResponse.getData().getFileUrl());
                                dmsPhoto.setFileId(dmsPhotoUploadResponseBaseResponse.getData().getFileId());
                            } else {
                                dmsPhoto.setStatus(-1);
                            }
                            callback.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dmsPhoto.setStatus(-1);
                            callback.onComplete();
                        }
                    });
        }
    }

    /**
     * The task updates dmsPhoto in place; each onComplete call reflects its current status.
     */
    public void uploadDmsPhotoLegacy(DmsPhotoBean dmsPhoto, CompletionCallback callback) {
        ThreadUtils.executeOnUiThread(new DmsPhotoUploadLegacyTask(dmsPhoto, callback));
    }

    /**
     * Uploads through LogisticsService.rejectUpload; success needs code 200 and non-null data.
     */
    public static class DmsPhotoUploadTask implements Runnable {

        public final DmsPhotoBean dmsPhoto;
        public final CompletionCallback callback;

        public DmsPhotoUploadTask(DmsPhotoBean dmsPhoto, CompletionCallback callback) {
            this.dmsPhoto = dmsPhoto;
            this.callback = callback;
        }

        @Override
        public void run() {
            dmsPhoto.setStatus(2);
            callback.onComplete();
            LogisticsService.getInstance().rejectUpload(dmsPhoto)
                    .compose(TransformerHelper.applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<DmsPhotoUploadResponse>>() {
                        @Override
                        public void onNext(BaseResponse<DmsPhotoUploadResponse> dmsPhotoUploadResponseBaseResponse) {
                            super.onNext(dmsPhotoUploadResponseBaseResponse);
                            // A response with code 0 falls into the else branch here and marks the
                            // photo -1.
                            if (dmsPhotoUploadResponseBaseResponse.getCode() == 200 && null != dmsPhotoUploadResponseBaseResponse.getData()) {
                                dmsPhoto.setStatus(1);
                                dmsPhoto.setBase64Url(dmsPhotoUploadResponseBaseResponse.getData().getFileUrl());
                                dmsPhoto.setFileId(dmsPhotoUploadResponseBaseResponse.getData().getFileId());
                            } else {
                                dmsPhoto.setStatus(-1);
                            }
                            callback.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dmsPhoto.setStatus(-1);
                            callback.onComplete();
                        }
                    });
        }
    }

    /**
     * The task updates dmsPhoto in place and fires callback before and after the request.
     */
    public void uploadDmsPhoto(DmsPhotoBean dmsPhoto, CompletionCallback callback) {
        ThreadUtils.executeOnUiThread(new DmsPhotoUploadTask(dmsPhoto, callback));
    }

    /**
     * Uploads through WorkOrderClient with success code 200 and, like PdiPhotoUploadAltTask,
     * writes the relation id into pdiPhotoType.
     */
    public static class PdiPhotoUploadTask implements Runnable {
        public final PdiPhotoTypeBean pdiPhotoType;
        public final DmsPhotoBean dmsPhoto;
        public final CompletionCallback callback;

        public PdiPhotoUploadTask(PdiPhotoTypeBean pdiPhotoType, DmsPhotoBean dmsPhoto, CompletionCallback callback) {
            this.pdiPhotoType = pdiPhotoType;
            this.dmsPhoto = dmsPhoto;
            this.callback = callback;
        }

        @Override
        public void run() {
            dmsPhoto.setStatus(2);
            callback.onComplete();
            WorkOrderClient.getInstance().uploadPhoto(dmsPhoto)
                    .compose(TransformerHelper.applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<DmsPhotoUploadResponse>>() {
                        @Override
                        public void onNext(BaseResponse<DmsPhotoUploadResponse> dmsPhotoUploadResponseBaseResponse) {
                            super.onNext(dmsPhotoUploadResponseBaseResponse);
                            if (dmsPhotoUploadResponseBaseResponse.getCode() == 200 && null != dmsPhotoUploadResponseBaseResponse.getData()) {
                                dmsPhoto.setStatus(1);
                                // This response provides the file id through getFileUploadId, not
                                // the getFileId used by the other upload tasks.
                                dmsPhoto.setFileId(dmsPhotoUploadResponseBaseResponse.getData().getFileUploadId());
                                dmsPhoto.setBase64Url(dmsPhotoUploadResponseBaseResponse.getData().getFileUrl());
                                pdiPhotoType.setRELATION_ID(dmsPhotoUploadResponseBaseResponse.getData().getRelationId());
                            } else {
                                dmsPhoto.setStatus(-1);
                            }
                            callback.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dmsPhoto.setStatus(-1);
                            callback.onComplete();
                        }
                    });
        }
    }

    /**
     * Both beans are changed by the task, so their new state is only visible from inside callback.
     */
    public void uploadPdiPhoto(PdiPhotoTypeBean pdiPhotoType, DmsPhotoBean dmsPhoto, CompletionCallback callback) {
        ThreadUtils.executeOnUiThread(new PdiPhotoUploadTask(pdiPhotoType, dmsPhoto, callback));
    }

    /**
     * Receives 1 on success, or -1 for a failing code or an error, from the removal tasks.
     */
    public interface ResultCallback {
        void onResult(int result);
    }

    /**
     * Takes no argument, so listeners read the DmsPhotoBean status (2, 1 or -1) to learn which
     * stage triggered the call.
     */
    public interface CompletionCallback {
        void onComplete();
    }

}
