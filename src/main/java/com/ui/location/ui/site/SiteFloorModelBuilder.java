/*
 * Each method returns the builder so settings chain. SiteFloorItemModel implements them by
 * forwarding to numbered setters that call onMutation before storing.
 */
package com.ui.location.ui.site;

import android.text.TextWatcher;

/**
 * Fluent setters of {@link SiteFloorItemModel}.
 */
public interface SiteFloorModelBuilder {
    SiteFloorModelBuilder setTextWatcher(TextWatcher textWatcher);

    SiteFloorModelBuilder setCallBack(FloorRow.FloorRowListener callBack);

    SiteFloorModelBuilder setEnableDelete(boolean enableDelete);

    SiteFloorModelBuilder setEnableEdit(boolean enableEdit);

    SiteFloorModelBuilder setIdText(CharSequence idText);

    SiteFloorModelBuilder setValue(String value);
}
