/*
 * Declares the chainable setters for the recent devices header. setText takes the row's id, and
 * setOnClick takes a Kotlin callback with no argument.
 */
package com.privovio.identification.ui.register.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for the recent devices header model
 */
public interface RecentDeviceHeaderModelBuilder {

  RecentDeviceHeaderModelBuilder setName(String name);
  RecentDeviceHeaderModelBuilder setExpand(boolean expand);
  RecentDeviceHeaderModelBuilder setText(CharSequence id);
  RecentDeviceHeaderModelBuilder setOnClick(Function0<Unit> listener);

}
