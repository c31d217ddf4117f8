/*
 * Chainable setters for a category row: numeric id parts and title.
 */
package com.ui.notification.ui.subscription.model;

public interface SubscriptionCategoryModelBuilder {
  SubscriptionCategoryModelBuilder setNumbers(Number... numbers);

  SubscriptionCategoryModelBuilder setTitle(String title);
}
