/*
 * Base presenter for verification-code screens that pairs sending a code with a per-second
 * countdown. Each tick is saved through AccountInfoUtils and passed to the view on the main
 * thread. Starting a new countdown disposes any running one, and onDestroy or stopCountDown ends
 * it.
 */
package com.zaldevik.wit.iov.base.base;

import com.tencent.cloud.iov.base.presenter.IBaseIovView;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class IVerCodePresenter<V extends IBaseIovView> extends WitIovPresenter<V> {

    private static final int MAX_TIME_COUNT = 60;

    private int mCountDown;

    private Disposable mCountDownDisposable;

    public abstract void checkVerCode(String userCell, String code);

    /**
     * 开始倒计时
     * <p>
     */
    public void countDown(int countDown) {
        //倒计时异常返回
        if (countDown <= 0) {
            return;
        }

        mCountDown = countDown;
        // interval emits 0, 1, 2 and so on, starting at once, so with mCountDown = 60 the values
        // produced are 60, 59, down to 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(tick -> mCountDown - tick.intValue())
                .map(time -> {
                    // This runs before the switch to the main thread, so the stored value is
                    // updated before the view gets the same tick.
                    AccountInfoUtils.saveCountDown(time);
                    return time;
                })
                .compose(getDisposeTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        super.onNext(value);
                        //倒计时结束
                        if (value == 0) {
                            // Disposing at 0 stops further ticks, so the sequence never goes
                            // negative; the view still receives this final 0.
                            RxUtils.dispose(mCountDownDisposable);
                        }
                        mBaselovView.onCountDown(value);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Cancels any earlier countdown so that only one runs at a time.
                        RxUtils.dispose(mCountDownDisposable);
                        mCountDownDisposable = disposable;
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getVerCode(String userCell) {
        // The countdown starts before the send request is issued, whatever the outcome of sending.
        starCountDown();
        sendVerCode(userCell);
    }

    @Override
    public void onDestroy() {
        RxUtils.dispose(mCountDownDisposable);
        super.onDestroy();
    }

    public abstract void sendVerCode(String userCell);

    /**
     * 启动倒计时
     * <p>
     */
    public void starCountDown() {
        countDown(MAX_TIME_COUNT);
    }

    public void stopCountDown() {
        RxUtils.dispose(mCountDownDisposable);

        // Resets both the stored value and the view to 0 so that they agree after an early stop.
        AccountInfoUtils.saveCountDown(0);
        mBaselovView.onCountDown(0);
    }
}
