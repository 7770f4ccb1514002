/*
 * Presenter for the training video screen that turns view callbacks into TrainingApi requests and
 * routes each reply to a matching success or failure method on TrainingVideoPlayView. Each request
 * subscription except saveProgressSilently's is added to disposables, which onDestroy clears. The
 * adapter is built in showTaskDetail and then used by showVideoList and onStepChanged, which do
 * nothing until it exists, so showTaskDetail must run first for the list to change. Reply handlers
 * treat code 200 with non-null data as success and cast the data to the type the view expects;
 * other replies report response.getMsg().
 */
package app.message.presenter;

import android.content.Context;

import app.api4.TrainingApi;
import app.ui.TrainingCallback;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.tencent.cloud.iov.base.BaseIovPresenter;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;
import com.zaldevik.wit.iov.bean.message.TrainingVideoUrlResponse;
import com.zaldevik.wit.iov.message.adapter.TrainingVideoListAdapter;
import com.zaldevik.wit.iov.message.view.impl.TrainingVideoPlayView;

import java.util.List;

/**
 * Presenter for the training video play view
 *
 */
public class TrainingVideoPlayPresenter extends BaseIovPresenter<TrainingVideoPlayView>
        implements TrainingCallback {
    /**
     * A single TrainingApi instance, taken once at construction and used for every request.
     */
    public final TrainingApi repository;
    /**
     * Holds the tracked subscriptions; clear() in onDestroy disposes them while keeping the
     * container usable.
     */
    public final CompositeDisposable disposables;
    /**
     * Null until showTaskDetail builds it, and replaced on each later showTaskDetail call that
     * finds a view.
     */
    public TrainingVideoListAdapter adapter;

    public TrainingVideoPlayPresenter() {
        this.repository = TrainingApi.getInstance();
        this.disposables = new CompositeDisposable();
    }

    public void addDisposable(Disposable handle) {
        disposables.add(handle);
    }

    public TrainingVideoPlayView getView() {
        return mBaselovView;
    }

    /**
     * Requests the playable URL for one video of a task record; only the filePath of the reply
     * reaches the view.
     */
    @Override
    public void onDraftSaved(String taskRecordId, String videoId) {
        addDisposable(repository.getTrainingVideoUrl(taskRecordId, videoId)
                .compose(applySchedulers())
                .subscribe(response -> handleVideoUrl(response), e -> handleVideoUrlError(e)));
    }

    /**
     * Declared to throw Exception so it fits the RxJava consumer passed to subscribe, as do the
     * other handlers.
     */
    public final void handleVideoUrl(BaseResponse response) throws Exception {
        if (response.getCode() == 200 && response.getData() != null) {
            TrainingVideoUrlResponse videoUrl = (TrainingVideoUrlResponse) response.getData();
            String url = videoUrl.getFilePath();
            getView().onGetTrainingVideoUrlSuccess(url);
        } else {
            getView().onGetTrainingVideoUrlFailed(response.getMsg());
        }
    }

    public final void handleVideoUrlError(Throwable e) throws Exception {
        getView().onGetTrainingVideoUrlFailed(e.getMessage());
    }

    /**
     * Loads task detail for the record and course; handleTrainingTaskDetail casts the data to
     * TrainingTaskDetailResponse.
     */
    @Override
    public void onSelectionChanged(String taskRecordId, String courseId) {
        addDisposable(repository.getTrainingTaskDetail(taskRecordId, courseId)
                .compose(applySchedulers())
                .subscribe(response -> handleTrainingTaskDetail(response),
                        e -> handleTrainingTaskDetailError(e)));
    }

    /**
     * Saves the seconds watched for the course; the subscription is tracked, so destroying the
     * presenter drops a pending reply.
     */
    @Override
    public void onTrainingSubmitted(int videoStudySecond, String taskRecordId, int courseId,
            String userId) {
        addDisposable(repository.saveVideoProgress(videoStudySecond, taskRecordId, courseId, userId)
                .compose(applySchedulers())
                .subscribe(response -> onSaveVideoProgressResult(response),
                        e -> onSaveVideoProgressError(e)));
    }

    /**
     * A 200 reply with non-null data is cast to Boolean and passed on; anything else reports the
     * server message.
     */
    public final void handleSaveTrainingLog(BaseResponse response) throws Exception {
        if (response.getCode() == 200 && response.getData() != null) {
            getView().onSaveTrainingLogSuccess((Boolean) response.getData());
        } else {
            getView().onSaveTrainingLogFailed(response.getMsg());
        }
    }

    public final void handleSaveTrainingLogError(Throwable e) throws Exception {
        getView().onSaveTrainingLogFailed(e.getMessage());
    }

    /**
     * Reads the data as an Integer; non-200 replies or null data report response.getMsg().
     */
    public final void onSaveVideoProgressResult(BaseResponse response) throws Exception {
        if (response.getCode() == 200 && response.getData() != null) {
            getView().onSaveVideoProgressSuccess((Integer) response.getData());
        } else {
            getView().onSaveVideoProgressFailed(response.getMsg());
        }
    }

    public final void onSaveVideoProgressError(Throwable e) throws Exception {
        getView().onSaveVideoProgressFailed(e.getMessage());
    }

    /**
     * Error side of saveProgressSilently; it ends in the same failure callback as the tracked
     * path.
     */
    public final void onSaveProgressFailed(Throwable e) throws Exception {
        getView().onSaveVideoProgressFailed(e.getMessage());
    }

    /**
     * Applies the same success test as onSaveVideoProgressResult, so both save paths end in the
     * same view callbacks.
     */
    public final void onSaveProgressSucceeded(BaseResponse response) throws Exception {
        if (response.getCode() == 200 && response.getData() != null) {
            getView().onSaveVideoProgressSuccess((Integer) response.getData());
        } else {
            getView().onSaveVideoProgressFailed(response.getMsg());
        }
    }

    /**
     * Saves video progress without tracking the subscription, so it is not disposed in
     * {@link #onDestroy()}.
     */
    public void saveProgressSilently(int videoStudySecond, String taskRecordId, int courseId,
            String userId) {
        repository.saveVideoProgress(videoStudySecond, taskRecordId, courseId, userId)
                .compose(applySchedulers())
                .subscribe(response -> onSaveProgressSucceeded(response),
                        e -> onSaveProgressFailed(e));
    }

    public final void handleTrainingTaskDetail(BaseResponse response) throws Exception {
        if (response.getCode() == 200 && response.getData() != null) {
            getView().onGetTrainingTaskDetailSuccess(
                    (TrainingTaskDetailResponse) response.getData());
        } else {
            getView().onGetTrainingTaskDetailFailed(response.getMsg());
        }
    }

    public final void handleTrainingTaskDetailError(Throwable e) throws Exception {
        getView().onGetTrainingTaskDetailFailed(e.getMessage());
    }

    /**
     * Show video list
     *
     * @param videos List of VideoItem
     */
    @Override
    public void showVideoList(List<TrainingTaskDetailResponse.VideoItem> videos) {
        // Before showTaskDetail sets the adapter, the given list is dropped.
        if (adapter != null) {
            adapter.setData(videos);
        }
    }

    /**
     * Saves the training log
     */
    @Override
    public void showTitle(String title) {
        // Sends the given title to saveTrainingLog; handleSaveTrainingLog reads the reply as a
        // Boolean.
        addDisposable(repository.saveTrainingLog(title)
                .compose(applySchedulers())
                .subscribe(response -> handleSaveTrainingLog(response),
                        e -> handleSaveTrainingLogError(e)));
    }

    /**
     * Show task detail
     *
     * @param context Context
     * @param response TrainingTaskDetailResponse
     */
    @Override
    public void showTaskDetail(Context context, TrainingTaskDetailResponse response) {
        TrainingVideoPlayView view = getView();
        // With no attached view nothing is built and adapter keeps its previous value.
        if (view != null) {
            adapter = new TrainingVideoListAdapter(context, response);
            adapter.setOnItemClickListener(
                    (item, index) -> notifyVideoItemClick(view, item, index));
            view.getRvVideoList().setAdapter(adapter);
        }
    }

    /**
     * Forwards only the index; the clicked item is not passed to the view.
     */
    public static void notifyVideoItemClick(TrainingVideoPlayView view, TrainingTaskDetailResponse.VideoItem item, int index) {
        view.onVideoListItemClick(index);
    }

    /**
     * Handle step changed
     *
     * @param currentIndex Current index
     */
    @Override
    public void onStepChanged(int currentIndex) {
        // Moves the adapter's playing marker to currentIndex; this is a no-op before the adapter
        // exists.
        if (adapter != null) {
            adapter.setCurrentPlayingIndex(currentIndex);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the tracked requests are disposed so their handlers
        // stop calling the view.
        super.onDestroy();
        disposables.clear();
    }
}
