/*
 * Declares a chaining builder for a policy status switch row: checked-change listener, checked
 * state, text id and enabled flag.
 */
package com.privovio.policy.ui;

import android.widget.CompoundButton;

public interface PolicyStatusBuilder {
    PolicyStatusBuilder withCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    PolicyStatusBuilder withChecked(boolean checked);

    PolicyStatusBuilder withIdText(CharSequence charSequence);

    PolicyStatusBuilder withEnable(boolean enable);
}
