package com.iov.app.module.message.contract;

/**
 * The discover main page, host of the discover tabs.
 */
public interface DiscoverMainCallback {
}
