/*
 * Posts, delays and cancels Runnables; HandlerDispatcher implements it on its own thread.
 */
package com.privovio.basebusiness.scheduling;

public interface TaskDispatcher {

    void post(Runnable task);

    void postDelayed(Runnable task, long delay);

    void cancel(Runnable task);
}
