package app.ui;

/**
 * The calls that FunctionListPresenter's view makes on it.
 */
public interface DoneCallback {

    void onDone();
}
