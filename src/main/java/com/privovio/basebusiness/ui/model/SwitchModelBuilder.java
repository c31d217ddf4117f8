/*
 * Declares five chained setters for a switch row, each implemented by SwitchItemEpoxyModel through
 * its matching set method.
 */
package com.privovio.basebusiness.ui.model;

public interface SwitchModelBuilder {
    SwitchModelBuilder listener(SwitchItem.CheckChangeListener listener);

    SwitchModelBuilder setIdTextChained(CharSequence idText);

    SwitchModelBuilder checked(boolean checked);

    SwitchModelBuilder enable(boolean enable);

    SwitchModelBuilder content(String content);
}
