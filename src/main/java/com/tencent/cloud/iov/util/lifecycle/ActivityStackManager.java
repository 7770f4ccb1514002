/*
 * Once it receives Activity lifecycle callbacks, it tracks the live activities and counts of
 * started and resumed ones. It forwards every callback to extra registered callbacks and raises
 * app foreground and background events. Activities are appended on create and removed on destroy,
 * so the list runs in creation order, and the newest non-finishing entry is treated as the top
 * activity. Foreground fires when the started count rises from 0 to 1, and background fires on a
 * stop while the resumed count is 0.
 */
package com.tencent.cloud.iov.util.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityStackManager extends SimpleActivityLifecycleCallbacks {

    /**
     * Frames the enter and exit log lines so they stand out.
     */
    private final static String BOUNDARY = "============================";
    private final static String TAG = "ActivityStackManager";

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static ActivityStackManager sInstance = new ActivityStackManager();

    /**
     * Copy-on-write, so dispatch loops iterate over a snapshot even if callbacks are added or
     * removed during dispatch.
     */
    private List<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks =
            new CopyOnWriteArrayList<>();
    private int mCreateCount = 0;

    /**
     * Activities started and not yet stopped; the step from 0 to 1 is what triggers the foreground
     * event.
     */
    private int mStartCount = 0;
    /**
     * Activities resumed and not yet paused; onActivityStopped reads it to decide on the
     * background event.
     */
    private int mResumeCount = 0;


    private List<Activity> mActivities = new CopyOnWriteArrayList<>();
    /**
     * Guards the lazy creation of the listener list, its add and remove, and both notify loops.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Stays null until the first listener is added; every reader checks for null first.
     */
    private List<OnAppBackgroundListener> mOnAppBackgroundListeners;

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        return sInstance;
    }

    /**
     * A callback already present (by equals) is not added twice, so it never receives an event
     * twice.
     */
    public void addActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        if (!mActivityLifecycleCallbacks.contains(callbacks)) {
            mActivityLifecycleCallbacks.add(callbacks);
        }
    }

    public void addOnAppBackgroundListener(OnAppBackgroundListener listener) {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners == null) {
                mOnAppBackgroundListeners = new CopyOnWriteArrayList<>();
            }
            if (!mOnAppBackgroundListeners.contains(listener)) {
                mOnAppBackgroundListeners.add(listener);
            }
        }
    }

    /**
     * @desc 清除栈
     */
    public void clearStack() {
        // The list is cleared right away, so the later onActivityDestroyed removals find nothing
        // to remove.
        for (Activity act : mActivities) {
            act.finish();
        }
        mActivities.clear();
    }

    /**
     * Walks from newest to oldest: i = 1 reads index size-1 and i = size reads index 0. For [A, B,
     * C] with C finishing it returns B. If every entry is finishing it falls back to the newest
     * one; an empty list gives null.
     */
    public Activity getLastSurviveActivity() {
        if (mActivities != null && !mActivities.isEmpty()) {
            for (int i = 1; i <= mActivities.size(); i++) {
                Activity activity = mActivities.get(mActivities.size() - i);
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
            if (!mActivities.isEmpty()) {
                return mActivities.get(mActivities.size() - 1);
            }
        }
        return null;
    }

    public int getResumeCount() {
        return mResumeCount;
    }

    public int getStartCount() {
        return mStartCount;
    }

    public Activity getTopActivity() {
        return getLastSurviveActivity();
    }

    /**
     * Matches on simple class name only, so same-named classes in different packages both count.
     */
    public boolean isHasActivity(String className) {
        if (mActivities != null && !mActivities.isEmpty()) {
            for (Activity activity : mActivities) {
                if (TextUtils.equals(activity.getClass().getSimpleName(), className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Listeners run while LOCK is held, so another thread adding or removing a listener waits
     * until dispatch ends.
     */
    public void notifyOnAppBackground() {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners != null && !mOnAppBackgroundListeners.isEmpty()) {
                for (OnAppBackgroundListener listener : mOnAppBackgroundListeners) {
                    listener.onBackground();
                }
            }
        }
    }

    public void notifyOnAppForeground() {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners != null && !mOnAppBackgroundListeners.isEmpty()) {
                for (OnAppBackgroundListener listener : mOnAppBackgroundListeners) {
                    listener.onForeground();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        LogUtils.d(TAG, BOUNDARY + " 进入 [" + activity.getClass().getSimpleName()
                + "@" + activity.hashCode() + "]" + " " + DateTimeUtils.getCurDateTime() + BOUNDARY);

        mCreateCount++;
        // Appended before forwarding, so forwarded callbacks already see this activity from
        // getTopActivity.
        mActivities.add(activity);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        LogUtils.d(TAG, BOUNDARY + " 退出 [" + activity.getClass().getSimpleName()
                + "@" + activity.hashCode() + "]" + " " + DateTimeUtils.getCurDateTime() + BOUNDARY);

        // Removed before forwarding, so forwarded onActivityDestroyed callbacks no longer find it
        // in the stack.
        mActivities.remove(activity);
        mCreateCount--;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        mResumeCount--;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        mResumeCount++;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        mStartCount++;

        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityStarted(activity);
        }
        // Only the 0 to 1 step fires, after the forwarded callbacks. If A starts (count 1,
        // foreground), then B starts (2) and A stops (1), nothing more fires.
        if (mStartCount == 1) {
            notifyOnAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        mStartCount--;
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycleCallbacks) {
            callbacks.onActivityStopped(activity);
        }
        // Tests the resumed count, not the started count. If A pauses (0), B resumes (1) and then
        // A stops, nothing fires. Pressing home pauses A (0) and then stops it, which fires
        // background.
        if (mResumeCount == 0) {
            notifyOnAppBackground();
        }
    }

    public void removeActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        if (mActivityLifecycleCallbacks != null) {
            mActivityLifecycleCallbacks.remove(callbacks);
        }
    }

    public void removeOnAppBackgroundListener(OnAppBackgroundListener listener) {
        synchronized (LOCK) {
            if (mOnAppBackgroundListeners != null) {
                mOnAppBackgroundListeners.remove(listener);
            }
        }
    }

    /**
     * Compares exact classes, so subclasses are not matched. finish only requests finishing; the
     * entry leaves the list in onActivityDestroyed.
     */
    public void finishActivity(@NonNull Class<? extends Activity> activityClass) {
        for (Activity act : mActivities) {
            if (act.getClass().equals(activityClass)) {
                act.finish();
            }
        }
    }

    /**
     * A null or empty name finishes nothing; otherwise every activity whose simple class name
     * matches is finished.
     */
    public void finishActivity(String activityClassName) {
        if (TextUtils.isEmpty(activityClassName)) {
            return;
        }
        for (Activity act : mActivities) {
            if (act.getClass().getSimpleName().equals(activityClassName)) {
                act.finish();
            }
        }
    }


    public interface OnAppBackgroundListener {
        void onBackground();
        void onForeground();
    }
}
