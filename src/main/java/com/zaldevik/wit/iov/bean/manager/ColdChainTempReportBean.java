/*
 * Holds one timed sample of a vehicle's cold-chain sensors: plate, timestamp, two magnetic
 * readings kept as strings and up to four temperature probes.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class ColdChainTempReportBean implements Serializable {
    private String plate;
    /**
     * A Long wrapper, so a sample with no time keeps null.
     */
    private Long timestamp;
    /**
     * Stored as strings, so the readings are not parsed or checked here.
     */
    private String magnetic1;
    private String magnetic2;
    /**
     * Each probe slot may be null when that probe was not reported in the sample.
     */
    private ColdChainTempProbeBean prode1;
    private ColdChainTempProbeBean prode2;
    private ColdChainTempProbeBean prode3;
    private ColdChainTempProbeBean prode4;

    public String getMagnetic1() {
        return magnetic1;
    }

    public String getMagnetic2() {
        return magnetic2;
    }

    public String getPlate() {
        return plate;
    }

    public ColdChainTempProbeBean getProde1() {
        return prode1;
    }

    public ColdChainTempProbeBean getProde2() {
        return prode2;
    }

    public ColdChainTempProbeBean getProde3() {
        return prode3;
    }

    public ColdChainTempProbeBean getProde4() {
        return prode4;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setMagnetic1(String magnetic1) {
        this.magnetic1 = magnetic1;
    }

    public void setMagnetic2(String magnetic2) {
        this.magnetic2 = magnetic2;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setProde1(ColdChainTempProbeBean prode1) {
        this.prode1 = prode1;
    }

    public void setProde2(ColdChainTempProbeBean prode2) {
        this.prode2 = prode2;
    }

    public void setProde3(ColdChainTempProbeBean prode3) {
        this.prode3 = prode3;
    }

    public void setProde4(ColdChainTempProbeBean prode4) {
        this.prode4 = prode4;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
