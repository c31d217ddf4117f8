package app.core.base.rx;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import app.lifecycle.ActivityLifecycleProvider;
import app.lifecycle.FragmentLifecycleProvider;
import app.lifecycle.LifecycleProvider;

/**
 * Ends a stream with the lifecycle of the screen behind an MVP view: the Activity or Fragment that
 * implements the view and is an app.lifecycle LifecycleProvider.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** Ends the stream at the lifecycle event opposite to the current one (e.g. STOP after START). */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Object view) {
        if (view instanceof ActivityLifecycleProvider) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleProvider) view).lifecycle());
        }
        if (view instanceof FragmentLifecycleProvider) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleProvider) view).lifecycle());
        }
        throw new IllegalArgumentException("view isn't a LifecycleProvider: " + view);
    }

    /** Ends the stream when the provider emits the given event. */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(LifecycleProvider<R> provider, R event) {
        return RxLifecycle.bindUntilEvent(provider.lifecycle(), event);
    }
}
