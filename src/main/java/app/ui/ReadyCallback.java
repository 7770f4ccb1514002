package app.ui;

/**
 * The calls that NoticeSettingsPresenter's view makes on it.
 */
public interface ReadyCallback {

    void onReady();
}
