/*
 * Holds two int counters behind plain accessors that store and return values unchanged with no
 * validation, so a counter that was never set reads as 0.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

public class BehaviorAnalysisHighBean {

    private int badAllTimes;
    private int badAllTimes1000Km;

    public int getBadAllTimes() {
        return this.badAllTimes;
    }

    public int getBadAllTimes1000Km() {
        return this.badAllTimes1000Km;
    }

    public void setBadAllTimes(int badAllTimes) {
        this.badAllTimes = badAllTimes;
    }

    public void setBadAllTimes1000Km(int badAllTimes1000Km) {
        this.badAllTimes1000Km = badAllTimes1000Km;
    }
}
