/*
 * Declares nine chained setters for a frame row, each returning the builder so calls can be strung
 * together. FrameItemEpoxyModel implements each one by calling its matching set method and
 * returning itself.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

public interface FrameModelBuilder {
  FrameModelBuilder swipeEnable(boolean swipeEnable);

  FrameModelBuilder iconUrl(String iconUrl);

  FrameModelBuilder delListener(ModelClickListener<ItemFrameModel> delListener);

  FrameModelBuilder hideArrow(boolean hideArrow);

  FrameModelBuilder setIdTextChained(CharSequence idText);

  FrameModelBuilder editMode(boolean editMode);

  FrameModelBuilder keyValue(String keyValue);

  FrameModelBuilder value(String value);

  FrameModelBuilder itemManager(SwipeItemManager itemDecorator);
}
