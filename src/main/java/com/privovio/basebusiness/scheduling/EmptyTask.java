/*
 * Runnable that does nothing when run, for places that need a task.
 */
package com.privovio.basebusiness.scheduling;

class EmptyTask implements Runnable {

    @Override
    public void run() {
    }
}
