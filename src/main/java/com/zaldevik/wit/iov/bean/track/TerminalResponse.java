/*
 * Wraps the list of terminals that a track-service search returns; the list stays null until it is
 * set.
 */
package com.zaldevik.wit.iov.bean.track;

import java.io.Serializable;
import java.util.List;

/**
 * Terminals found by a track-service search.
 */
public class TerminalResponse implements Serializable {
    private List<TerminalBean> results;

    public List<TerminalBean> getResults() {
        return results;
    }

    public void setResults(List<TerminalBean> results) {
        this.results = results;
    }
}
