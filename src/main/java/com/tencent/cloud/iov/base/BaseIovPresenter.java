/*
 * Base presenter that keeps a reference to its view, builds request parameter maps, and offers
 * RxJava transformers that run upstream work on the io scheduler, deliver results on the Android
 * main thread and stop when the presenter is destroyed. init stores the view and then calls the
 * onSubscription hook, so subclasses can start streams there with the view already set. Every
 * transformer ends its streams through one shared PublishSubject, which onDestroy fires and then
 * drops together with the cached transformers.
 */
package com.tencent.cloud.iov.base;

import androidx.annotation.CallSuper;

import com.tencent.cloud.iov.base.presenter.IBaseIovPresenter;
import com.tencent.cloud.iov.base.presenter.IBaseIovView;
import com.tencent.cloud.iov.util.rx.SimpleLogTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * 基础功能Presenter
 */
public abstract class BaseIovPresenter<V extends IBaseIovView> implements IBaseIovPresenter<V> {
    /**
     * Set by init and null until then; while it is null, applySchedulers uses its fallback chain.
     */
    public V mBaselovView;

    private ObservableTransformer mDisposeTransformer;
    private ObservableTransformer mObservableTransformer;
    private PublishSubject<Boolean> mDisposeSubject;

    /**
     * 举例: buildParameter(key1, value1, key2, value2)
     */
    public HashMap<String, Object> buildParameter(Object... objects) {
        HashMap<String, Object> parameterMap = null;
        if (objects != null && objects.length % 2 == 0) {
            parameterMap = new HashMap<>();
            for (int i = 0; i < objects.length; i += 2) {
                parameterMap.put(objects[i].toString(), objects[i + 1]);
            }
        }
        return parameterMap;
    }

    public HashMap<String, Object> buildParameter(String... s) {
        HashMap<String, Object> parameterMap = null;
        if (s != null && s.length % 2 == 0) {
            parameterMap = new HashMap<>();
            for (int i = 0; i < s.length; i += 2) {
                parameterMap.put(s[i], s[i + 1]);
            }
        }
        return parameterMap;
    }

    /**
     * Created lazily. PublishSubject does not replay, so takeUntil only sees a dispose event fired
     * after the stream was subscribed. After onDestroy, a later call creates a fresh subject that
     * the earlier event never reached.
     */
    private ObservableSource<Boolean> getDisposeSubject() {
        if (mDisposeSubject == null) {
            // 在onDestroy中发出事件，用于取消所有订阅
            mDisposeSubject = PublishSubject.create();
        }
        return mDisposeSubject;
    }

    /**
     * 切换线程，并在销毁时取消订阅
     */
    public final <T> ObservableTransformer<T, T> applySchedulers() {
        // One cached instance serves every T, since the body never depends on the element type.
        if (mObservableTransformer == null) {
            mObservableTransformer = new ObservableTransformer<T, T>() {
                @NonNull
                @Override
                public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                    // The chain is chosen each time compose applies it, from the view's state at
                    // that moment. A view with no fragment but with an activity and a lifecycle
                    // also ends on the activity's DESTROY event. A fragment view, or any other
                    // case, ends only through the dispose subject.
                    if (null != mBaselovView) {
                        if (null == mBaselovView.getFragment()) {
                            if (null != mBaselovView.getActivity() && null != mBaselovView.getLifecycle()) {
                                // Here the log transformer is composed after observeOn, so it sees
                                // events on the main thread. In the other two chains it sits ahead
                                // of the thread switch.
                                return upstream.takeUntil(getDisposeSubject())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(new SimpleLogTransformer<T>())
                                        .compose(mBaselovView.getLifecycle().bindUntilEvent(ActivityEvent.DESTROY));
                            }
                        } else {
                            return upstream.takeUntil(getDisposeSubject())
                                    .subscribeOn(Schedulers.io())
                                    .compose(new SimpleLogTransformer<T>())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    }
                    return upstream.takeUntil(getDisposeSubject())
                            .subscribeOn(Schedulers.io())
                            .compose(new SimpleLogTransformer<T>())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
        return mObservableTransformer;
    }

    public final <T> ObservableTransformer<T, T> getDisposeTransformer() {
        if (mDisposeTransformer == null) {
            mDisposeTransformer = new ObservableTransformer<T, T>() {
                @NonNull
                @Override
                public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                    // Only cuts the stream at destroy; threading is left as the caller set it.
                    return upstream.takeUntil(getDisposeSubject());
                }
            };
        }
        return mDisposeTransformer;
    }

    @Override
    public void init(V baseIovView) {
        // The view is stored before onSubscription runs, so the hook can use it.
        mBaselovView = baseIovView;
        onSubscription();
    }

    public void onSubscription() {
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Emitting true ends every stream composed with these transformers and subscribed so far.
        // Clearing the subject and the cached transformers means any later use builds new ones.
        // Subclasses overriding this must call super, or their streams keep running.
        if (mDisposeSubject != null) {
            mDisposeSubject.onNext(true);
            mDisposeSubject = null;
        }
        mDisposeTransformer = null;
        mObservableTransformer = null;
    }

    /**
     * For example, getPageMap(2, 20) gives {pageNum=2, pageSize=20}, with both values boxed as
     * Integer.
     */
    public HashMap<String, Object> getPageMap(int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        return map;
    }
}
