package vehicle.ble.proto;

import android.os.SystemClock;

/**
 * Retry state: while active is 1, advance() lengthens interval; once count passes maxCount (3) it
 * sets active to 0 instead.
 */
public abstract class RetryBackoff {
    public long interval;
    public long lastTime;
    public int active;
    public int count;
    public int maxCount;

    /**
     * onInit runs inside this constructor, before any subclass field initializers.
     */
    public RetryBackoff() {
        interval = 3000L;
        active = 1;
        lastTime = 0L;
        count = 0;
        maxCount = 3;
        onInit();
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getActive() {
        return active;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getCount() {
        return count;
    }

    public long getInterval() {
        return interval;
    }

    public void onInit() {
    }

    public abstract void onRetry(BleFrame request, BleFrame response);

    /**
     * From 3000 the interval becomes 6000, 9000, 12000; the call after the third retry only
     * deactivates.
     */
    public void advance() {
        ++this.count;
        if (this.count > this.maxCount) {
            this.active = 0;
        } else {
            // interval = interval * (count + 1) / count
            this.interval *= (1 + this.count);
            this.interval /= this.count;
            this.lastTime = SystemClock.elapsedRealtime();
        }

    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
