/*
 * Chainable setters for a model with an id key and an integer height.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

public interface SpaceModelBuilder {

    SpaceModelBuilder text(CharSequence charSequence);

    SpaceModelBuilder height(int height);
}
