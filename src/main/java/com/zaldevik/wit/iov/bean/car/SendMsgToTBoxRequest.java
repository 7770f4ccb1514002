/*
 * Pairs one text content with a list of msisdn strings; both start null, are set only by the
 * setters, and are not checked for emptiness or duplicates.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class SendMsgToTBoxRequest implements Serializable{
    private List<String> msisdns;
    private String content;

    public String getContent() {
        return content;
    }

    public List<String> getMsisdns() {
        return msisdns;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsisdns(List<String> msisdns) {
        this.msisdns = msisdns;
    }


}
