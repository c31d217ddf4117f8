/*
 * Chainable setters for a filter option row; each returns the builder, so id, click action, title
 * and summary can be set in one expression.
 */
package com.ui.systemlog.ui.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FilterOptionsModelBuilder {

    FilterOptionsModelBuilder withId(CharSequence charSequence);

    FilterOptionsModelBuilder onClick(Function0<Unit> function0);

    FilterOptionsModelBuilder title(String str);

    FilterOptionsModelBuilder summary(String str);
}
