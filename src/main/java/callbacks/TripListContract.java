/*
 * Loads a travel calendar, and trip statistics or a trip page for a start and end time range.
 */
package callbacks;

/** What TripSingleListPresenter offers its view. */
public interface TripListContract {

    void loadTravelCalendar();

    void loadTripStatistics(long startTime, long endTime, int pageNo);

    void loadTripList(long startTime, long endTime, int pageNo);
}
