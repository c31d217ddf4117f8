/*
 * Bridges an AndroidX Lifecycle to RxJava. Once registered as an observer, each annotated callback
 * pushes its event into a BehaviorSubject. bindToLifecycle builds a transformer that ends a stream
 * when ON_DESTROY arrives.
 */
package com.privovio.basebusiness.rxjava;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.Observable;

public class RxLifecycleObserver implements LifecycleObserver {

    // emits every lifecycle event received from the observed owner
    public final io.reactivex.subjects.BehaviorSubject<Lifecycle.Event> subject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * The subject replays its latest event, so a stream bound after ON_DESTROY was emitted ends at
     * once; an earlier replayed event passes without effect.
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleObservable(),
                Lifecycle.Event.ON_DESTROY);
    }

    public final Observable<Lifecycle.Event> lifecycleObservable() {
        // hide() hands out a plain Observable, so subscribers cannot cast it back to the subject
        // and emit events.
        return subject.hide();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        subject.onNext(Lifecycle.Event.ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // This emission is what ends every stream bound through bindToLifecycle.
        subject.onNext(Lifecycle.Event.ON_DESTROY);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        subject.onNext(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        subject.onNext(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        subject.onNext(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        subject.onNext(Lifecycle.Event.ON_STOP);
    }
}
