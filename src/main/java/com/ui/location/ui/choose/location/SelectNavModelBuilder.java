/*
 * Fluent setters for a location row, implemented by SelectNavModel; setName takes a CharSequence
 * and sets the row id, while setNameText sets the shown name.
 */
package com.ui.location.ui.choose.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectNavModelBuilder {
  SelectNavModelBuilder checked(boolean checked);

  SelectNavModelBuilder expand(int image);

  SelectNavModelBuilder setName(CharSequence name);

  SelectNavModelBuilder setNameText(String name);

  SelectNavModelBuilder setOnClick(Function0<Unit> click);
}
