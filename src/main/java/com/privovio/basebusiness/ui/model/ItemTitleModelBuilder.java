/*
 * Declares the chained setters of the title row, each returning the builder so calls can be strung
 * together without naming the model class.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.library.ui.base.ModelClickListener;

public interface ItemTitleModelBuilder {
  ItemTitleModelBuilder setShowEditChained(boolean editVisible);

  ItemTitleModelBuilder setDescChained(String desc);

  ItemTitleModelBuilder setIdTextChained(CharSequence sequence);

  ItemTitleModelBuilder setHintDividerChained(boolean hideSpacer);

  ItemTitleModelBuilder setBgColorIdChained(int bgColorId);

  ItemTitleModelBuilder setMarginRightChained(boolean showSpacer);

  /**
   * This varargs form is implemented by a method that takes an array, which Java treats as the
   * same signature.
   */
  ItemTitleModelBuilder setIdsChained(Number... ids);

  ItemTitleModelBuilder setListenerChained(ModelClickListener<ItemTitleModel> editListener);

  ItemTitleModelBuilder setTitleChained(String titleText);
}
