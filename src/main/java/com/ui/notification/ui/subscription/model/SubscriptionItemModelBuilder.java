/*
 * Chainable setters for a subscription toggle row: numeric id parts, title, summary, check
 * listener and checked state, each returning the builder.
 */
package com.ui.notification.ui.subscription.model;

import android.widget.CompoundButton;

public interface SubscriptionItemModelBuilder {
  SubscriptionItemModelBuilder setNumbers(Number... numbers);

  SubscriptionItemModelBuilder setSummary(String summary);

  SubscriptionItemModelBuilder setTitle(String title);

  SubscriptionItemModelBuilder setOnCheckedChangeListener2(CompoundButton.OnCheckedChangeListener listener);

  SubscriptionItemModelBuilder setChecked20(boolean checked);
}
