/*
 * Lists the chained setters for a filter row; FilterItemModel implements each one by forwarding to
 * its own fluent setters, and itemValue stores the row's FilterItem.
 */
package com.ui.systemlog.ui.filter;

import com.privovio.data.models.log.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FilterItemModelBuilder {

    FilterItemModelBuilder setChecked(boolean checked);

    FilterItemModelBuilder setDelListener(
            Function1<? super FilterItem, Unit> delListener);

    FilterItemModelBuilder setCheckListener(
            Function2<? super Boolean, ? super FilterItem, Unit> checkListener);

    FilterItemModelBuilder setModelIdText(CharSequence descriptionText);

    FilterItemModelBuilder setShowDel(boolean showDel);

    FilterItemModelBuilder itemValue(FilterItem value);

    FilterItemModelBuilder setKey(String key);
}
