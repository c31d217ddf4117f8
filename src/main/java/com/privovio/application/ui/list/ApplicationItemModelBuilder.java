/*
 * Chained setup interface for the application list item: each call sets one property and returns
 * the builder, so calls can be strung together.
 */
package com.privovio.application.ui.list;

import com.privovio.data.models.idp.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ApplicationItemModelBuilder {
  ApplicationItemModelBuilder withId(long id);

  ApplicationItemModelBuilder withApplication(Application application);

  ApplicationItemModelBuilder withOnClickListener(Function0<Unit> clickListener);
}
