/*
 * Declares chained setters for an action item's title, key, position, click listener and icon,
 * each returning the builder for further calls.
 */
package com.privovio.user.ui;

import android.view.View;

public interface ActionItemBuilder {
    ActionItemBuilder setTitleRes(int titleRes);

    ActionItemBuilder setKey(CharSequence key);

    ActionItemBuilder setPosition(Integer position);

    ActionItemBuilder setClickListener(View.OnClickListener clickListener);

    ActionItemBuilder setIconRes(int iconRes);
}
