/*
 * Declares no methods, so implementing it adds no obligations and it serves only as a type.
 */
package com.zaldevik.wit.iov.message.view;

public interface MessageSortView {
}
