/*
 * Declares seventeen chained setters, each returning ItemModelBuilder so calls can be chained.
 * They cover key and value given as int or String, an icon URL, click and delete listeners, a
 * SwipeItemManager, and arrow, swipe, edit, alpha, margin and selection flags.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

public interface ItemModelBuilder {
    ItemModelBuilder setKeyResAlt(int keyRes);

    ItemModelBuilder setValueResAlt(int valueRes);

    ItemModelBuilder setSwipeEnableAlt(boolean swipeEnable);

    ItemModelBuilder setIconUrlAlt(String iconUrl);

    ItemModelBuilder setDelListenerAlt(ModelClickListener listener);

    ItemModelBuilder setHideArrowAlt(boolean hideArrow);

    ItemModelBuilder setStableIdTextAlt(CharSequence stableIdString);

    /**
     * Takes Epoxy's SpanSizeOverrideCallback, which tells a grid how many columns the row spans.
     */
    ItemModelBuilder setSpanSizeLookupAlt(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

    ItemModelBuilder setMarginRightAlt(boolean marginRight);

    ItemModelBuilder setValueAlt(String value);

    ItemModelBuilder setEditModeAlt(boolean editMode);

    ItemModelBuilder setKeyValueAlt(String keyValue);

    ItemModelBuilder setHalfAlphaAlt(boolean halfAlpha);

    ItemModelBuilder setListenerAlt(ModelClickListener listener);

    ItemModelBuilder setItemManagerAlt(SwipeItemManager itemDecorator);

    ItemModelBuilder setSelectedAlt(boolean selected);

    ItemModelBuilder setDrawableIdAlt(int drawableId);
}
