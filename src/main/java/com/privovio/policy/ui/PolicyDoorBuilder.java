/*
 * Declares a chaining builder for a policy door item: each with* call sets one property
 * (listeners, enabled flag, texts, icon resource or swipe item manager) and returns the builder so
 * calls can be strung together.
 */
package com.privovio.policy.ui;

import android.view.View;

import com.privovio.library.epoxy.SwipeItemManager;

public interface PolicyDoorBuilder {
    PolicyDoorBuilder withDeleteClickListener(View.OnClickListener onClickListener);

    PolicyDoorBuilder withEnable(boolean z);

    PolicyDoorBuilder withClickListener(View.OnClickListener onClickListener);

    PolicyDoorBuilder withDetail(String str);

    PolicyDoorBuilder withHint(String str);

    PolicyDoorBuilder withIconRes(int i);

    PolicyDoorBuilder withIdText(CharSequence charSequence);

    PolicyDoorBuilder withName(String str);

    PolicyDoorBuilder withSubtitle(String str);

    PolicyDoorBuilder withItemManager(SwipeItemManager itemManager);
}
