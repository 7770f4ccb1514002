package view.lifecycle;

import android.view.View;

import r9.d0_2;
import r9.e0_2;
import s9.a_2;

/**
 * Emits DETACH_MARKER each time the view is detached from its window; attach events emit nothing.
 */
public final class ViewAttachObservable implements e0_2<Object> {

    public final View view;
    /**
     * A shared marker object that carries no data, so it can be compared by identity.
     */
    public static final Object DETACH_MARKER = new Object();

    public ViewAttachObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(d0_2<Object> subscriber) throws Exception {
        a_2.b();
        AttachListener listener = new AttachListener(subscriber);
        // The disposable is registered before the listener is added, so a() can always remove it.
        subscriber.setDisposable(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public class AttachListener extends a_2 implements View.OnAttachStateChangeListener {

        public final d0_2<Object> emitter;

        public AttachListener(d0_2<Object> subscriber) {
            this.emitter = subscriber;
        }

        /**
         * Removes this listener, so no further detach events reach the emitter.
         */
        @Override
        public void a() {
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            emitter.onNext(DETACH_MARKER);
        }
    }
}
