/*
 * Chained setters for a port row's key, icon and label resources, extra visibility, extra text and
 * tap callback. DevicePortModel forwards each one to its own setter.
 */
package com.ui.access.ui.device.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DevicePortModelBuilder {

    DevicePortModelBuilder setKey(CharSequence key);

    DevicePortModelBuilder setPortIconRes(int portIconRes);

    DevicePortModelBuilder setPortTextRes(int portTextRes);

    DevicePortModelBuilder setShowExtras(boolean showExtras);

    DevicePortModelBuilder setExtraText(String extraText);

    DevicePortModelBuilder setOnClick(Function0<Unit> clickListener);
}
