/*
 * Callbacks that save, request, clear and remove string values by key; a request also carries an
 * ActivationError.
 */
package callbacks;

import vck.error.ActivationError;

public interface ValueListener {
    void saveValue(String key, String value);
    void requestValue(String key, ActivationError error);
    void clearValue(String key);
    void removeKey(String key);
}
