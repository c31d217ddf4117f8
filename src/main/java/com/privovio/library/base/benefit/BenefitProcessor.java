/*
 * Runs a subclass's `@BenefitMethod` handlers on a looper, either a HandlerThread it starts itself
 * or a looper the caller supplies, and shuts that looper down in order when closed. Construction
 * registers this object with a BenefitHandler. `close` from ClosableBase triggers `onClose`, which
 * clears the queue and posts the shutdown step so it runs on the looper thread. `closeTask` wraps
 * `close` in a Bolts Task that completes once that step has run.
 */
package com.privovio.library.base.benefit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.privovio.library.base.close.ClosableBase;

import app.core.log.Logger;
import app.core.log.AnalyticsTracker;

public class BenefitProcessor extends ClosableBase {
    public static final String LOG_MODULE = "benefit";
    private static final Logger logger = AnalyticsTracker.getInstance().getLogger(LOG_MODULE, "BenefitProcessor");

    private HandlerThread mHandlerThread;
    private BenefitHandler mBenefitHandler;
    private TaskCompletionSource<Void> mCloseTaskSource;

    public BenefitProcessor(String threadName) {
        mHandlerThread = new HandlerThread(threadName);
        // The thread must be started before `getLooper`, which waits until the thread's looper
        // exists.
        mHandlerThread.start();
        mBenefitHandler = new BenefitHandler(mHandlerThread.getLooper());
        mBenefitHandler.register(this);
    }

    /**
     * With a supplied looper, `mHandlerThread` stays null, so closing does not quit that looper.
     */
    public BenefitProcessor(Looper looper) {
        mBenefitHandler = new BenefitHandler(looper);
        mBenefitHandler.register(this);
    }

    public BenefitHandler getBenefitHandler() {
        return mBenefitHandler;
    }

    public Handler getHandler() {
        return getBenefitHandler().getHandler();
    }

    @Override
    public final void onClose() {
        logger.log("onClose: ", new Object[0]);
        // Clearing everything first makes the shutdown runnable the next item the looper runs.
        mBenefitHandler.getHandler().removeCallbacksAndMessages(null);
        mBenefitHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Order: subclass cleanup, then completing the task from `closeTask`, then
                // quitting the thread, then closing the BenefitHandler so later sends are dropped.
                handleClose();

                if (mCloseTaskSource != null) {
                    mCloseTaskSource.setResult(null);
                    mCloseTaskSource = null;
                }

                if (mHandlerThread != null) {
                    mHandlerThread.quit();
                    mHandlerThread = null;
                }

                mBenefitHandler.close();
            }
        });
    }

    /**
     * Subclass hook; it runs on the looper thread during shutdown.
     */
    protected void handleClose() {
        logger.log("handleClose: ", new Object[0]);
    }

    public Task<Void> closeTask() {
        // A processor already closed, whether or not through `closeTask`, yields a failed task
        // instead of waiting.
        if (this.isClosed()) {
            return Task.forError(new Exception("closed"));
        } else if (this.mCloseTaskSource != null) {
            return Task.forError(new Exception("fatal error, why closeTaskSource is not null"));
        } else {
            // Keep a local reference: the handler thread clears the field once closing finishes.
            TaskCompletionSource<Void> closeTaskSource = this.mCloseTaskSource = new TaskCompletionSource<>();
            this.close();
            return closeTaskSource.getTask();
        }
    }
}
