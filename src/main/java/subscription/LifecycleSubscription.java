/*
 * Wraps an Rx Disposable so a screen can end it with a single call that tolerates null.
 */
package subscription;

import io.reactivex.disposables.Disposable;

/**
 * A subscription tied to a screen's life; disposed when the screen is destroyed.
 */
public class LifecycleSubscription {
    private final Disposable disposable;

    public LifecycleSubscription(Disposable disposable) {
        this.disposable = disposable;
    }

    public static void dispose(LifecycleSubscription subscription) {
        // Null and already disposed subscriptions are skipped, so calling this more than once is
        // harmless.
        if (subscription != null && !subscription.disposable.isDisposed()) {
            subscription.disposable.dispose();
        }
    }
}
