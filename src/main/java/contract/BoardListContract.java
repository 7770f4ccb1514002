package contract;

/** What BoardListPresenter offers its view. */
public interface BoardListContract {

    void loadDriveRanking(String rankType, String timeType, String reportTime);
}
