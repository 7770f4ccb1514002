package app.keyboard;

/**
 * 键盘事件监听
 */
public interface KeyEventCallback {

    /**
     * 按键按下
     *
     * @param keyCode KeyEvent
     */
    void onKeyDown(int keyCode);

    /**
     * 按键释放
     *
     * @param keyCode KeyEvent
     */
    void onKeyUp(int keyCode);
}
