package app.view.callback;

/**
 * 修改密码页面（标记接口）
 */
public interface ResetPasswordView {
}
