/*
 * Abstract base that exposes a closed flag through `isClosed`; the flag starts false and this
 * class never sets it.
 */
package com.privovio.library.base.close;

import app.util.ConcurrentSet;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CloseStateBase {
    private AtomicBoolean closed;

    public CloseStateBase() {
        new AtomicBoolean();
        closed = new AtomicBoolean();
        new ConcurrentSet<>();
    }

    public boolean isClosed() {
        return closed.get();
    }
}
