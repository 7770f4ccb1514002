/*
 * Callback pair for reacting to sign-in success and to logout.
 */
package com.zaldevik.wit.iov.base.listener;

public interface LoginStatusListener {

    void onLoginSuccess();
    void onLogOut();
}
