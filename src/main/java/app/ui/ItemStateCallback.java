package app.ui;

/**
 * The calls that AddressManagePresenter's view makes on it.
 */
public interface ItemStateCallback {

    void onItemSelected(int position);

    void onCleared();
}
