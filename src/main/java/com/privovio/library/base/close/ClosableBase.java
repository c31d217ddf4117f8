/*
 * Gives subclasses a one-shot close. `close` runs `onClose` at most once, even when called from
 * several threads, and `report` passes exceptions to an optional ErrorCallback.
 */
package com.privovio.library.base.close;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ClosableBase {

    private ErrorCallback mErrorCallback;

    private AtomicBoolean isClosed = new AtomicBoolean(false);

    public final void close() {
        if (isClosed.compareAndSet(false, true)) {
            onClose();
        }
    }

    public abstract void onClose();

    public boolean isClosed() {
        return isClosed.get();
    }

    protected void report(Exception e) {
        // Read into a local so that the null check and the call use the same callback.
        ErrorCallback errorCallback = this.mErrorCallback;
        if (errorCallback != null) {
            errorCallback.onError(e);
        }
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.mErrorCallback = errorCallback;
    }
}
