/*
 * Declares a chaining builder for a policy name row: text id, click listener, name and enabled
 * flag.
 */
package com.privovio.policy.ui;

import android.view.View;

public interface PolicyNameBuilder {
    PolicyNameBuilder withIdText(CharSequence charSequence);

    PolicyNameBuilder withClickListener(View.OnClickListener clickListener);

    PolicyNameBuilder withName(String str);

    PolicyNameBuilder withEnable(boolean z);
}
