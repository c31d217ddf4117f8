/*
 * Serializes toasts. show can be called from any thread, because it only posts to the main looper,
 * where the item joins a first-in, first-out queue. next takes one item, shows it and schedules
 * itself after a fixed delay, running the item's callback first. The showing flag is touched only
 * on the main thread and stops a second chain from starting while one is running.
 */
package toast.ui.queue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Shows toasts one after another on the main thread, each for its number of seconds (Toast's
 * long length from 4 s up), then runs its callback if one was given.
 */
public final class ToastQueue {
    private static final ToastQueue INSTANCE = new ToastQueue();
    private static final long SHORT_MILLIS = 2000;
    private static final long LONG_MILLIS = 3500;

    private static final class Item {
        final CharSequence message;
        final int seconds;
        final Runnable onShown;

        Item(CharSequence message, int seconds, Runnable onShown) {
            this.message = message;
            this.seconds = seconds;
            this.onShown = onShown;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<Item> queue = new ArrayDeque<>();
    /**
     * Set when next takes an item, and cleared only when next finds the queue empty.
     */
    private boolean showing;

    private ToastQueue() {
    }

    public static ToastQueue getInstance() {
        return INSTANCE;
    }

    public void show(final CharSequence message, final int seconds, final Runnable onShown) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                queue.add(new Item(message, seconds, onShown));
                if (!showing) {
                    next();
                }
            }
        });
    }

    private void next() {
        final Item item = queue.poll();
        if (item == null) {
            showing = false;
            return;
        }
        showing = true;
        // The seconds only choose the length: 3 gives a short toast and a 2000 ms wait, while 4 or
        // 10 both give a long toast and a 3500 ms wait.
        boolean isLong = item.seconds >= 4;
        // The application is fetched by reflection on each item. If that yields null, the toast is
        // skipped, but the delay, the callback and the next item still follow, so the queue keeps
        // moving.
        Application app = currentApplication();
        if (app != null) {
            Toast.makeText(app, item.message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (item.onShown != null) {
                    item.onShown.run();
                }
                next();
            }
        }, isLong ? LONG_MILLIS : SHORT_MILLIS);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
