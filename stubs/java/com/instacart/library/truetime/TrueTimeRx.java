package com.instacart.library.truetime;

import java.util.Date;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for TrueTime's TrueTimeRx (com.github.instacart:truetime-android, not served by the
 * registries here): only the members the app calls. No NTP query is made; the time given is the
 * device clock's.
 */
public class TrueTimeRx {

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /** The current time, as the real library's initialization gives it once the host answered. */
    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(new Callable<Date>() {
            @Override
            public Date call() {
                return new Date();
            }
        });
    }
}
