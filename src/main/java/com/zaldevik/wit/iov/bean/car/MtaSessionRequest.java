/*
 * Names a session and an optional seek time, both as strings, for a session-based request.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MtaSessionRequest implements Serializable {
    private String seekTime;
    private String session;

    public MtaSessionRequest() {
    }

    /**
     * Leaves seekTime null, so this matches the two-argument constructor with a null seek time.
     */
    public MtaSessionRequest(String session) {
        this.session = session;
    }

    /**
     * Takes session first and seekTime second, the reverse of the order the fields are declared
     * in.
     */
    public MtaSessionRequest(String session, String seekTime) {
        this.session = session;
        this.seekTime = seekTime;
    }

    public String getSeekTime() {
        return seekTime;
    }

    public String getSession() {
        return session;
    }

    public void setSeekTime(String seekTime) {
        this.seekTime = seekTime;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
