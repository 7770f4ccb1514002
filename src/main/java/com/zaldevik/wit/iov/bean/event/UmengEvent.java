/*
 * Carries one agree or disagree flag, through a public field or accessors.
 */
package com.zaldevik.wit.iov.bean.event;

public class UmengEvent {

    public boolean isAgree;

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean isAgree) {
        this.isAgree = isAgree;
    }
}
