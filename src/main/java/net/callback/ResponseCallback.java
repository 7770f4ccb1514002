/*
 * Receives the outcome of a VCK server call: the parsed response, or an ApiError.
 */
package net.callback;

import net.error.ApiError;

public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onFailure(ApiError error);
}
