/*
 * Wraps a single BehaviorAnalysisNumBean under bottomMessage. The getter returns the stored
 * reference, which is null until setBottomMessage is called.
 */
package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.BehaviorAnalysisNumBean;
import java.io.Serializable;

/**
 * 车队不良行为次数
 */
public class BehaviorNumResponse implements Serializable {

    private BehaviorAnalysisNumBean bottomMessage;

    public BehaviorAnalysisNumBean getBottomMessage() {
        return bottomMessage;
    }

    public void setBottomMessage(BehaviorAnalysisNumBean bottomMessage) {
        this.bottomMessage = bottomMessage;
    }
}
