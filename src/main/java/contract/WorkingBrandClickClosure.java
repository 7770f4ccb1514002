package contract;

/** What OutletsChoosePresenter offers its view. */
public interface WorkingBrandClickClosure {

    void loadOutlets(String keyWords, String cityCode);
}
