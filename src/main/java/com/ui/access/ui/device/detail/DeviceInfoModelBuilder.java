/*
 * Chained setters for an info row's key, title resource, arrow, text and tap callback.
 * DeviceInfoModel forwards each one to its own setter.
 */
package com.ui.access.ui.device.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DeviceInfoModelBuilder {

    DeviceInfoModelBuilder setKey(CharSequence key);

    DeviceInfoModelBuilder setTitleRes(int titleRes);

    DeviceInfoModelBuilder setShowArrow(boolean showArrow);

    DeviceInfoModelBuilder setInfo(String info);

    DeviceInfoModelBuilder setOnClick(Function0<Unit> clickListener);
}
