/*
 * Checks whether a Message matches, and produces a transformed Message from one.
 */
package filter;

import messaging.Message;

public interface MessageFilter {
    boolean matches(Message message);
    Message transform(Message message);
}
