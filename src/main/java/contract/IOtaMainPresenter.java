package contract;

/** What OtaMainPresenter offers its view. */
public interface IOtaMainPresenter {

    void loadOtaInfo(String ota);
}
