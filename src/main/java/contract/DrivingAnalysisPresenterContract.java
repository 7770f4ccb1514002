package contract;

/** What DrivingAnalysisPresenter offers its view. */
public interface DrivingAnalysisPresenterContract {

    void loadBadDriveHabits();
}
