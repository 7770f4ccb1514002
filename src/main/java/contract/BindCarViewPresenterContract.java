package contract;

/** What BindCarPresenter offers its view. */
public interface BindCarViewPresenterContract {
}
