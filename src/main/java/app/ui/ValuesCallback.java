package app.ui;

/**
 * The calls that OnlineMallListPresenter's view makes on it.
 */
public interface ValuesCallback {

    void onValuesChanged(int pointId, int page, int pageSize);
}
