/*
 * Wraps a list of CompareTrackResponseItem entries under trackList with a plain getter and setter;
 * the list is null until set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class CompareTrackResponse implements Serializable {
    private List<CompareTrackResponseItem> trackList;

    public List<CompareTrackResponseItem> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<CompareTrackResponseItem> trackList) {
        this.trackList = trackList;
    }
}
