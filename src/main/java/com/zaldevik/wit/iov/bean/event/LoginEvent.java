package com.zaldevik.wit.iov.bean.event;

/**
 * Posted on RxBus when the login status changes: "login_status_success" or "login_status_out".
 */
public class LoginEvent {

    private final String status;

    public LoginEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
