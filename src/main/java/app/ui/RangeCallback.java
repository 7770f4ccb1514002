package app.ui;

/**
 * The calls that TrainingChildPresenter's view makes on it.
 */
public interface RangeCallback {

    void onRangeChanged(int type, int pageNum);
}
