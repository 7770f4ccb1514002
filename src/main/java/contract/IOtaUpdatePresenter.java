package contract;

/** What OtaUpdatePresenter offers its view. */
public interface IOtaUpdatePresenter {
}
