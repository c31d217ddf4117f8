/*
 * Chainable setters for a spacer row's id and pixel height, each returning the builder.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

public interface SpaceModelBuilder {
    SpaceModelBuilder id(CharSequence key);

    SpaceModelBuilder height(int height);
}
