/*
 * Unchecked error without a message, thrown or posted on RxBus when an upload fails.
 */
package com.zaldevik.wit.iov.base.obs;

public class ObsException extends RuntimeException {

    public ObsException()
    {
        super();
    }
}
