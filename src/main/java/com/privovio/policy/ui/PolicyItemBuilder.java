package com.privovio.policy.ui;

import android.view.View;

import com.privovio.library.epoxy.SwipeItemManager;

/**
 * Fluent builder for a door row (PolicyDoorEpoxyModel); each with method returns the builder.
 */
public interface PolicyItemBuilder {
    PolicyItemBuilder withIdText(CharSequence key);

    PolicyItemBuilder withName(String name);

    PolicyItemBuilder withIconRes(int iconRes);

    PolicyItemBuilder withItemManager(SwipeItemManager itemManager);

    PolicyItemBuilder withClickListener(View.OnClickListener clickListener);

    PolicyItemBuilder withDeleteClickListener(View.OnClickListener deleteClickListener);

    PolicyItemBuilder withEnable(boolean enable);
}
