/*
 * Declares the callbacks of one request's lifecycle: start, failure carrying a request code,
 * success carrying an InputResult, and finish.
 */
package account.listener;

import app.calc.input.InputResult;

public interface PresenterCallback {
    void onStart();

    void onFailure(String requestCode);

    void onSuccess(InputResult result);

    void onFinish();

    /**
     * Empty implementation, so a caller can pass a callback without handling any event.
     */
    class NoOpCallback implements PresenterCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(String requestCode) {
        }

        @Override
        public void onSuccess(InputResult result) {
        }

        @Override
        public void onFinish() {
        }
    }
}
