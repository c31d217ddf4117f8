/*
 * Chainable setters for a holiday group header model. Each returns the builder so calls can be
 * strung together.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import android.text.TextWatcher;

public interface HolidayGroupHeaderModelBuilder {
    HolidayGroupHeaderModelBuilder name(String name);

    HolidayGroupHeaderModelBuilder subtitle(CharSequence subtitle);

    HolidayGroupHeaderModelBuilder textWatcher(TextWatcher textWatcher);
}
