/*
 * Lists the chained setters for a key/value row; LogKeyValueModel implements each one by
 * forwarding to its own fluent setters.
 */
package com.ui.systemlog.ui.detail;

import android.view.View;

public interface LogKeyValueModelBuilder {

    LogKeyValueModelBuilder setPaddingBottom(boolean paddingBottom);

    LogKeyValueModelBuilder setLevel(int level);

    LogKeyValueModelBuilder setDescriptionText(CharSequence description);

    LogKeyValueModelBuilder setClickListener(View.OnClickListener clickListener);

    LogKeyValueModelBuilder setValue(String value);

    LogKeyValueModelBuilder setKey(String key);
}
