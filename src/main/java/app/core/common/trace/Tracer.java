/*
 * One shared instance makes Spans; each Span times from its creation until stop.
 */
package app.core.common.trace;

/**
 * Starts spans.
 */
public final class Tracer {
    private static final Tracer INSTANCE = new Tracer();

    private Tracer() {
    }

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public Span startSpan(String name) {
        return new Span(name);
    }
}
