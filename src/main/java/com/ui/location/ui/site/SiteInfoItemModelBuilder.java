/*
 * Chained setters for SiteInfoItemModel. Each is forwarded to a numbered setter that calls
 * onMutation first, so Epoxy can flag a change made after the model was added to a controller.
 */
package com.ui.location.ui.site;

import android.text.TextWatcher;
import android.view.View;

/**
 * Fluent setters of {@link SiteInfoItemModel}.
 */
public interface SiteInfoItemModelBuilder {
    SiteInfoItemModelBuilder setListener(View.OnClickListener listener);

    /**
     * SiteInfoItemModel stores this in its hasChangePermission field, which equals and hashCode
     * compare.
     */
    SiteInfoItemModelBuilder setHasChangePermission(boolean hasChangePermission);

    SiteInfoItemModelBuilder setTextWatcher(TextWatcher textWatcher);

    SiteInfoItemModelBuilder setMaxCount(int maxCount);

    SiteInfoItemModelBuilder setIdText(CharSequence idText);

    SiteInfoItemModelBuilder setName(String name);

    SiteInfoItemModelBuilder setHint(String hint);

    SiteInfoItemModelBuilder setEnable(boolean enable);

    SiteInfoItemModelBuilder setValue(String value);

    SiteInfoItemModelBuilder setHintDivider(boolean hintDivider);
}
