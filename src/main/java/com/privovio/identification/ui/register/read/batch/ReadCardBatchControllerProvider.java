/*
 * Dagger factory for ReadCardBatchController that builds a fresh controller on every get call;
 * only the factory itself is a single shared instance.
 */
package com.privovio.identification.ui.register.read.batch;

import dagger.internal.Factory;

public final class ReadCardBatchControllerProvider implements Factory<ReadCardBatchController> {
  @Override
  public ReadCardBatchController get() {
    return newController();
  }

  public static ReadCardBatchControllerProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class, so JVM class initialization creates the factory instance once, on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        private static final ReadCardBatchControllerProvider INSTANCE = new ReadCardBatchControllerProvider();
    }

  public static ReadCardBatchController newController() {
    return new ReadCardBatchController();
  }
}
