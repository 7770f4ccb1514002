package app.keyboard;

/**
 * 选择监听器
 *
 */
public interface SelectionListener {

    /**
     * 输入时选择号码
     *
     * @param selected 当前已选号码
     * @param isFull   是否已完整选择
     */
    void onChanged(String selected, boolean isFull);

    /**
     * 完整地选择了一个号码
     *
     * @param selected 当前已选号码
     * @param isFull   是否已完整选择
     */
    void onSelected(String selected, boolean isFull);
}
