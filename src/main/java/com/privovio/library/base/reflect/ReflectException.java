/*
 * Unchecked exception, so callers need not declare it, with a no-argument constructor and one that
 * wraps a cause.
 */
package com.privovio.library.base.reflect;

public class ReflectException extends RuntimeException {
    private static final long serialVersionUID = -6213149635297151442L;

    public ReflectException() {
        super();
    }

    public ReflectException(Throwable cause) {
        super(cause);
    }
}
