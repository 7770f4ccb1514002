/*
 * A view contract with one argument-free callback for a successful check result.
 */
package com.zaldevik.wit.iov.car.view;

public interface CheckResultView {

    void setCheckResultSuccess();
}
