/*
 * Chainable setter contract for a building row model; each call returns the builder, so one
 * expression can configure a whole row.
 */
package com.ui.location.ui.site.edit;

import com.privovio.data.models.da.Building;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SiteEditModelBuilder {
  SiteEditModelBuilder setBuilding(Building building);

  /**
   * In SiteEditModel this becomes the model's Epoxy id key.
   */
  SiteEditModelBuilder setTitle(CharSequence title);

  SiteEditModelBuilder setShowArrow(boolean isArrow);

  SiteEditModelBuilder setCanSwipe(boolean isSwipe);

  SiteEditModelBuilder setOnEditClickListener(Function0<Unit> listener);

  SiteEditModelBuilder setOnDeleteClickListener(Function0<Unit> deleteListener);
}
