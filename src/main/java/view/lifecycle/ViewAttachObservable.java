/*
 * Reports a view's detach events as an RxJava stream. Each subscription adds its own attach-state
 * listener, and that listener emits DETACH_MARKER every time the view leaves its window. The
 * stream never completes on its own. Disposing it removes the listener through
 * MainThreadDisposable.
 */
package view.lifecycle;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

public final class ViewAttachObservable implements ObservableOnSubscribe<Object> {

    public final View view;
    /**
     * A single shared sentinel, so subscribers can compare by identity.
     */
    public static final Object DETACH_MARKER = new Object();

    public ViewAttachObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> subscriber) throws Exception {
        // Throws if called off the main thread, because view listeners must be added there.
        MainThreadDisposable.verifyMainThread();
        AttachListener listener = new AttachListener(subscriber);
        // The disposable is registered before the listener is added, so onDispose() can always remove it.
        subscriber.setDisposable(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public class AttachListener extends MainThreadDisposable implements View.OnAttachStateChangeListener {

        public final ObservableEmitter<Object> emitter;

        public AttachListener(ObservableEmitter<Object> subscriber) {
            this.emitter = subscriber;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable calls this on the main thread, posting it there if disposal
            // happens elsewhere.
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Emitted on every detach, so a view that is attached and detached repeatedly yields
            // repeated markers.
            emitter.onNext(DETACH_MARKER);
        }
    }
}
