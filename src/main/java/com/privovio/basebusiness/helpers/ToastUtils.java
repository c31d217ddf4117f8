/*
 * Queues a message on the shared ToastQueue instance for display.
 */
package com.privovio.basebusiness.helpers;

import toast.ui.queue.ToastQueue;

public final class ToastUtils {
    public static void showToast(String msg) {
        ToastQueue.getInstance().show(msg, 4, null);
    }
}
