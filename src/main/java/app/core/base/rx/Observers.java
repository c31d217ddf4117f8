package app.core.base.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observers for streams whose items and errors are not needed.
 */
public final class Observers {

    private Observers() {
    }

    /** Takes every item, error and completion and does nothing with them. */
    public static <T> Observer<T> empty() {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
