package com.privovio.identification.ui.nfcmanager.carddetail;

/**
 * Fluent builder for LogTimeModel; each setter returns the builder so calls can be chained.
 */
public interface LogTimeModelBuilder {
  LogTimeModelBuilder setName(String p0);

  LogTimeModelBuilder setShowAvatar(boolean p0);

  LogTimeModelBuilder setTime(String p0);

  LogTimeModelBuilder setKey(CharSequence p0);
}
