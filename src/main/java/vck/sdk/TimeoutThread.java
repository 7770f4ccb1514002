/*
 * Background thread that polls once a second and calls onTimeout if it is not cancelled within
 * timeoutSeconds, 30 by default. cancel, called from any thread, ends the loop through the
 * volatile running flag, in which case onTimeout is skipped.
 */
package vck.sdk;

/**
 * Desc   : 超时线程
 */
public abstract class TimeoutThread extends Thread {

    public static final String TAG = "WaitTimeoutThread";

    public int timeoutSeconds;
    public boolean timedOut;
    public volatile boolean running;

    public TimeoutThread() {
        this.timeoutSeconds = 30;
        this.timedOut = false;
        this.running = true;
    }

    public void cancel() {
        this.running = false;

        Logger.wtf(TAG, "onDestory() isRunning:" + running);
    }

    /**
     * 等待超时
     */
    public abstract void onTimeout();

    /**
     * 设置超时时长
     *
     * @param delayed 时长
     */
    public void setTimeoutSeconds(int delayed) {
        timeoutSeconds = delayed;
    }

    @Override
    public void run() {

        Logger.wtf(TAG, "run() start...");

        super.run();

        // i counts completed one-second sleeps. With 30 the check first passes at i = 31, about 31
        // seconds in. An interrupted sleep is logged and looping continues.
        for (int i = 0; running; i++) {

            if (i > timeoutSeconds) {

                Logger.wtf(TAG, "run() will break...");

                this.timedOut = true;

                break;
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Logger.wtf(TAG, "run() isTimeout:" + timedOut);

        if (this.timedOut) {

            onTimeout();

        }

    }
}
