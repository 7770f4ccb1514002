/*
 * Plays a staggered fade-out over the children of an inflated frame, one child per timer tick from
 * the last child to the first, then notifies a listener on the main thread. A java.util.Timer runs
 * the task every TOTAL_DURATION_MS / childCount ms. Each tick decrements remainingCount and posts
 * that child's animation to the main-thread handler. With 5 children the period is 2000 ms: ticks
 * at 0 to 8000 ms animate children 4 down to 0, and the tick at 10000 ms drops the count to -1,
 * cancels the timer and sends a message whose handler calls onAnimationEnd. Because scheduled
 * stays true and stopTimer nulls the timer, playAnimation starts the sequence at most once per
 * instance.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.car.R;

import java.util.Timer;
import java.util.TimerTask;

public class CarHealthLoadingView extends FrameLayout {
    /**
     * Fixed when the view is inflated. It divides both the tick period and each child's animation
     * duration.
     */
    public int childCount;
    /**
     * Counts down once per tick. After each decrement it is the index of the child to animate
     * next.
     */
    public int remainingCount;
    public FrameLayout mainView;
    public OnCarHealthLoadingListener listener;

    public static final long TOTAL_DURATION_MS = 10000;
    /**
     * stopTimer sets this to null, and playAnimation refuses to start once it is null.
     */
    public Timer timer = new Timer();
    private boolean scheduled;
    /**
     * Any message delivered here triggers onAnimationEnd. The listener is read at delivery time,
     * so it can be set after playAnimation is called.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (listener != null) {
            listener.onAnimationEnd();
        }
        return false;
    });

    /**
     * Runs on the timer's own thread, so view work is posted to the handler instead of being done
     * here.
     */
    public final TimerTask task = new TimerTask() {
        @Override
        public void run() {
            remainingCount -= 1;
            if (remainingCount < 0) {
                stopTimer();
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                return;
            }

            // The runnable runs later, by which point remainingCount may have changed. Copying the
            // value fixes which child is animated.
            int index = remainingCount;
            handler.post(() -> mainView.getChildAt(index).startAnimation(getInitAnimation()));
        }
    };

    public CarHealthLoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CarHealthLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarHealthLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Synchronized and idempotent. A second call finds the timer null and returns.
     */
    public synchronized void stopTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.view_car_health_loading, this);
        mainView = findViewById(R.id.fl_main_view);
        childCount = remainingCount = mainView.getChildCount();
    }

    /**
     * Moves the child up by three times its own height, shrinks it to 90% width and 80% height
     * about its center, and fades it to transparent. The set's duration covers all three
     * animations. Because the set has fillAfter true, each child stays in its faded end state.
     */
    private AnimationSet getInitAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                -3);
        translateAnimation.setFillAfter(false);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.9f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(false);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setFillAfter(false);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);

        animationSet.setDuration(TOTAL_DURATION_MS / childCount);

        animationSet.setFillAfter(true);
        animationSet.setStartTime(AnimationSet.START_ON_FIRST_FRAME);
        return animationSet;
    }

    public void playAnimation() {
        LogUtils.d("playAnimation");
        // Ignores the call after the timer is stopped, after a first start, or when the count is
        // out of range.
        if (timer == null || scheduled || remainingCount > childCount || remainingCount < 0) {
            return;
        }
        scheduled = true;
        // With a delay of 0, the last child starts fading immediately.
        timer.schedule(task, 0,  TOTAL_DURATION_MS / childCount);
    }

    public void setOnCarHealthLoadingListener(OnCarHealthLoadingListener listener) {
        this.listener = listener;
    }

    public interface OnCarHealthLoadingListener {
        void onAnimationEnd();
    }
}
