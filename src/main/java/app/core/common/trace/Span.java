package app.core.common.trace;

import android.os.SystemClock;
import android.util.Log;

/**
 * A timed piece of work; stop logs how long it took.
 */
public class Span {
    private final String name;
    private final long start = SystemClock.elapsedRealtime();

    Span(String name) {
        this.name = name;
    }

    public long stop() {
        long elapsed = SystemClock.elapsedRealtime() - start;
        Log.d("Tracer", name + " took " + elapsed + "ms");
        return elapsed;
    }
}
