/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.zaldevik.wit.iov.message.view;

public interface PlaceholderView {
}
