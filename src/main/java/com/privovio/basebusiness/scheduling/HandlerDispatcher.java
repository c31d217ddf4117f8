/*
 * Runs posted tasks one at a time on a HandlerThread that the constructor starts. Each task is
 * wrapped before posting: the wrapper skips work after close, logs start and finish, tracks itself
 * on a running stack, and removes itself from pendingTasks when done. cancel looks up the wrapper
 * by the original Runnable, so it can take back only a task that has not started yet.
 */
package com.privovio.basebusiness.scheduling;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.core.common.trace.SimpleTaskLogger;
import app.core.common.trace.TaskLogger;
import app.core.common.trace.TaskLoggerManager;

import com.privovio.library.base.close.CloseStateBase;

import java.util.HashMap;
import java.util.Stack;

public class HandlerDispatcher extends CloseStateBase implements TaskDispatcher {
    private Handler handler;

    private HandlerThread thread;
    /**
     * When this is false, each record keeps its SimpleTaskLogger and initLogger is never called.
     */
    private boolean traceEnabled = false;

    private class TaskRecord {
        public Throwable creationStack;
        public TaskLogger logger;
        public long startTime;

        public TaskRecord() {
            logger = new SimpleTaskLogger();
        }

        public void initLogger() {
            StackTraceElement se = creationStack.getStackTrace()[2];
            String tag = "ST" + "-" + se.getFileName().replace(".java", "") + "-" + se.getMethodName() + "#" + se.getLineNumber();
            logger = TaskLoggerManager.getInstance().createLogger(tag);
        }
    }

    /**
     * Only touched on the handler thread; it holds more than one record only when a task runs
     * another wrapped task inline.
     */
    private Stack<TaskRecord> runningTasks = new Stack<>();
    private final HashMap<Runnable, Runnable> pendingTasks = new HashMap<>();

    public HandlerDispatcher(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private Runnable wrapTask(Runnable task) {
        TaskRecord record = new TaskRecord();
        record.creationStack = new Throwable();
        if (this.traceEnabled)
            record.initLogger();
        Runnable wrappedTask = () -> {
            // The check happens again at run time, so a task posted before close does nothing if
            // it runs after close.
            if (isClosed()) {
                return;
            }
            record.logger.log("task start.");
            record.startTime = SystemClock.elapsedRealtime();
            runningTasks.push(record);
            task.run();
            TaskRecord pop = runningTasks.pop();
            // Records must come off in last-in, first-out order; any mismatch aborts with an
            // exception.
            if (pop != record)
                throw new RuntimeException("pop running task mismatch.");
            if (!runningTasks.isEmpty()) {
                TaskRecord runningTask = runningTasks.peek();
            }
            record.logger.log("task finish.");
            record.logger.stop();
            // This runs on the handler thread under the pendingTasks lock.
            synchronized (pendingTasks) {
                pendingTasks.remove(task);
            }
        };
        synchronized (pendingTasks) {
            // Keyed by the original Runnable, so posting the same Runnable twice keeps only the
            // newer wrapper, and cancel then reaches only that one.
            pendingTasks.put(task, wrappedTask);
        }
        return wrappedTask;
    }

    @Override
    public void cancel(Runnable task) {
        // After a task finishes, its entry is gone, so cancelling it does nothing.
        Runnable wrappedTask = pendingTasks.get(task);
        if (wrappedTask != null) {
            handler.removeCallbacks(wrappedTask);
        }
    }

    @Override
    public void post(Runnable task) {
        // A closed dispatcher drops the task without wrapping or recording it.
        if (isClosed()) {
            return;
        }
        handler.post(wrapTask(task));
    }

    @Override
    public void postDelayed(Runnable task, long delay) {
        if (isClosed()) {
            return;
        }
        handler.postDelayed(wrapTask(task), delay);
    }

}
