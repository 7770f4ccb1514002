/*
 * Holds one item with an id, mateInfo text and two option strings, plus two selection flags that
 * start false.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class FinanceMateBean implements Serializable {

    private String id;

    private String mateInfo;

    private String optionOne;

    private String optionTwo;

    /**
     * The two flags are separate booleans with no coupling, so setting one never clears the other
     * and both can be true at once; keeping a single choice is up to callers.
     */
    private boolean isSelectedFirst = false;

    private boolean isSelectedSecond = false;

    public String getId() {
        return id;
    }

    public String getMateInfo() {
        return mateInfo;
    }

    public String getOptionOne() {
        return optionOne;
    }

    public String getOptionTwo() {
        return optionTwo;
    }

    /**
     * The isSelectedFirst/setSelectedFirst pair follows the JavaBean boolean pattern, so bean
     * introspection maps it to a property named selectedFirst.
     */
    public boolean isSelectedFirst() {
        return isSelectedFirst;
    }

    public boolean isSelectedSecond() {
        return isSelectedSecond;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMateInfo(String mateInfo) {
        this.mateInfo = mateInfo;
    }

    public void setOptionOne(String optionOne) {
        this.optionOne = optionOne;
    }

    public void setOptionTwo(String optionTwo) {
        this.optionTwo = optionTwo;
    }

    public void setSelectedFirst(boolean selectedFirst) {
        isSelectedFirst = selectedFirst;
    }

    public void setSelectedSecond(boolean selectedSecond) {
        isSelectedSecond = selectedSecond;
    }
}
