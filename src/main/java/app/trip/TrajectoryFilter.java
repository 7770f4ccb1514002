/*
 * Prepares a trip's track points for drawing. It drops points outside a fixed latitude/longitude
 * rectangle and thins long tracks to roughly 500 points. sampleTrajectory decides between thinning
 * and plain filtering. filterInChina and the stepping loop both rely on isInChina for the position
 * test.
 */
package app.trip;

import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;

import java.util.ArrayList;
import java.util.List;

public class TrajectoryFilter {

    // 采样设置
    public static List<DriveTripTrajData> sampleTrajectory(List<DriveTripTrajData> trajPoints) {
        List<DriveTripTrajData> trajPointsList = new ArrayList<>();
        // A null list fails here at size(). Tracks of 500 points or fewer are only filtered.
        if (trajPoints.size() > 500) {
            // Rounding the ratio picks the step: 1250 points give 2.5, so step 3. A list of
            // 501–749 points gives step 1 and is only filtered, while 750 gives 1.5, so step 2.
            int splitSize = Math.round(trajPoints.size() / 500f);
            if (splitSize > 1) {
                for (int i = 0; i < trajPoints.size(); ) {
                    // A kept point advances by the full step, but an out-of-area point advances by
                    // one. Sampling therefore resumes at the next in-area point, not on the fixed
                    // grid.
                    if (isInChina(trajPoints.get(i).getLatitude(), trajPoints.get(i).getLongitude())) {
                        trajPointsList.add(trajPoints.get(i));
                        i += splitSize;
                    } else {
                        i++;
                    }
                }
            } else {
                return filterInChina(trajPoints);
            }
        } else {
            return filterInChina(trajPoints);
        }
        return trajPointsList;
    }

    /**
     * Returns a new list and keeps the input order. The input list is not modified.
     */
    public static List<DriveTripTrajData> filterInChina(List<DriveTripTrajData> trajPoints) {
        List<DriveTripTrajData> trajPointsList = new ArrayList<>();
        for (DriveTripTrajData entry : trajPoints) {
            if (isInChina(entry.getLatitude(), entry.getLongitude())) {
                trajPointsList.add(entry);
            }
        }
        return trajPointsList;
    }

    /**
     * The test is a rectangle with inclusive bounds, so points exactly on an edge pass. It does
     * not trace a border.
     */
    public static boolean isInChina(double latitude, double longitude) {
        return latitude >= 3.51 && latitude <= 53.33 && longitude >= 73.33 && longitude <= 135.05;
    }
}
