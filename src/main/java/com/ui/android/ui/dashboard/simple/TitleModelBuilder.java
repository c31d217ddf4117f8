/*
 * Chained setters for the title model: key, start padding, summary visibility and title resource.
 */
package com.ui.android.ui.dashboard.simple;

public interface TitleModelBuilder {
  TitleModelBuilder setKey(CharSequence paramCharSequence);
  
  TitleModelBuilder setPaddingStart(int paramInt);
  
  TitleModelBuilder setShowSummary(boolean paramBoolean);
  
  TitleModelBuilder titleRes(int paramInt);
}
