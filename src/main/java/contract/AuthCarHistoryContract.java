package contract;

/** What AuthCarHistoryPresenter offers its view. */
public interface AuthCarHistoryContract {

    void loadAuthHistory(String vin, int pageNum);
}
