package app.view.callback;

/**
 * 设置密码页面（标记接口）
 */
public interface SetPasswordView {
}
