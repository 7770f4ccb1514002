package contract;

/** What TripSingleMapPresenter offers its view. */
public interface TripTrajectoryContract {

    void loadTripTrajectory(String tripId);
}
