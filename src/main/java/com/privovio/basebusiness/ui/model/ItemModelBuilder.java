package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Builder for the general item row; keyRes and valueRes take resource ids, while keyValue and key
 * take plain strings.
 */
public interface ItemModelBuilder {
  ItemModelBuilder keyRes(int keyRes);

  ItemModelBuilder valueRes(int valueRes);

  ItemModelBuilder swipeEnable(boolean swipeEnable);

  ItemModelBuilder avatarUrl(String avatarUrl);

  ItemModelBuilder deleteListener(ModelClickListener<ItemModel> delListener);

  ItemModelBuilder hideArrow(boolean hideArrow);

  ItemModelBuilder setIdTextChained(CharSequence idText);

  ItemModelBuilder setSpanSizeOverrideChained(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  ItemModelBuilder setMarginRightChained(boolean marginRight);

  ItemModelBuilder editMode(boolean editMode);

  ItemModelBuilder keyValue(String keyValue);

  ItemModelBuilder showSpacer(boolean showSpacer);

  ItemModelBuilder key(String key);

  ItemModelBuilder setListenerChained(ModelClickListener<ItemModel> modelClickListener);

  ItemModelBuilder itemDecorator(SwipeItemManager itemDecorator);

  /**
   * The flag passed in lowers the avatar alpha when true.
   */
  ItemModelBuilder dimAvatar(boolean reduceAlpha);

  /**
   * Sets the line limit used for the row's text.
   */
  ItemModelBuilder maxLines(int lines);
}
