/*
 * Fluent setters for a time zone row. Each returns the builder so calls can chain, and in
 * TimeZoneModel each one forwards to a setter that calls onMutation first.
 */
package com.privovio.visitor.ui.select;

/**
 * Builder for {@link TimeZoneModel}.
 */
public interface TimeZoneModelBuilder {
    TimeZoneModelBuilder id(CharSequence id);

    TimeZoneModelBuilder name(String name);

    TimeZoneModelBuilder checked(boolean checked);

    TimeZoneModelBuilder iconRes(int iconResId);

    TimeZoneModelBuilder checkedChangeListener(SelectItemModel.CheckedChangeListener checkListener);
}
