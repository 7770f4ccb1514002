package callback;

/**
 * 意见反馈页面（标记接口）
 */
public interface IFeedbackView {
}
