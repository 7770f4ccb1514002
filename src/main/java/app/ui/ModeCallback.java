package app.ui;

/**
 * The calls that ProductHotPresenter's view makes on it.
 */
public interface ModeCallback {

    void onModeChanged(int currentPage);
}
