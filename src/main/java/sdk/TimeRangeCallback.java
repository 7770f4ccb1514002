package sdk;

import java.util.Date;

/**
 * Told the time range picked in the history time popup.
 */
public interface TimeRangeCallback {
    void onTimeRangeSelected(Date startTime, Date endTime);
}
