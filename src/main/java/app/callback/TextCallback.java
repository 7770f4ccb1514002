/*
 * Listener with one method that receives a text string.
 */
package app.callback;

public interface TextCallback {
    void onTextInput(String text);
}
