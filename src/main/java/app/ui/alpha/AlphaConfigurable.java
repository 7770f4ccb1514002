package app.ui.alpha;

/**
 * For views whose press and disable transparency can be switched on or off.
 */
public interface AlphaConfigurable {

    /**
     * 是否启用按下时变透明的逻辑。默认为 true
     *
     * @param changeAlphaWhenPress 是否启用
     */
    void setChangeAlphaWhenPress(boolean changeAlphaWhenPress);

    /**
     * 是否启用 disable 时变透明的逻辑，默认为 true
     *
     * @param changeAlphaWhenDisable 是否启用
     */
    void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable);
}
