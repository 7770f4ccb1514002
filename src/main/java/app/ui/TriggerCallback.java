package app.ui;

/**
 * The calls that MessageMainPresenter's view makes on it.
 */
public interface TriggerCallback {

    void onTrigger();
}
