/*
 * Receives the exceptions that ClosableBase passes on through `report`.
 */
package com.privovio.library.base.close;

public interface ErrorCallback {
    void onError(Exception e);
}
