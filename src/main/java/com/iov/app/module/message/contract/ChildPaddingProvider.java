package com.iov.app.module.message.contract;

/**
 * Gives a discover tab the top padding the host page needs above it.
 */
public interface ChildPaddingProvider {

    int providePadding();
}
