/*
 * Carries only one public, mutable int; receivers branch on it.
 */
package com.dortatra.android.kernel.base.pojo;

/**
 * 事件总线消息，what 区分事件类型
 */
public class Event {

    public int what;

    public Event(int what) {
        this.what = what;
    }
}
