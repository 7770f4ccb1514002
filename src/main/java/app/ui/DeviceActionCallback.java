package app.ui;

/**
 * The calls that ServiceVideoListPresenter's view makes on it.
 */
public interface DeviceActionCallback {

    void onDeviceAction(int type, int vedio_type, String search);
}
