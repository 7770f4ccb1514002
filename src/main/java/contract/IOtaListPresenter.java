package contract;

/** What OtaListPresenter offers its view. */
public interface IOtaListPresenter {

    void loadOtaList();
}
