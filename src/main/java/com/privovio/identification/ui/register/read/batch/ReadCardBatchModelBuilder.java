/*
 * Fluent builder for a card-read row, implemented by CardReadStateModel; each setter returns the
 * builder so calls can be chained.
 */
package com.privovio.identification.ui.register.read.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ReadCardBatchModelBuilder {
  ReadCardBatchModelBuilder setTime(long time);

  ReadCardBatchModelBuilder setKey(CharSequence key);

  ReadCardBatchModelBuilder setCallback(Function0<Unit> callback);

  ReadCardBatchModelBuilder setShowRetry(boolean reading);

  ReadCardBatchModelBuilder setImgRes(int imageRes);
}
