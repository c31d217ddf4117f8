/*
 * Chained setters for a select row's id text, name, checked flag and checked-change listener; each
 * returns the builder so calls can be chained.
 */
package com.privovio.policy.ui.holidaygroup.select;

public interface HolidayGroupSelectModelBuilder {
  HolidayGroupSelectModelBuilder setNameText(CharSequence nameText);

  HolidayGroupSelectModelBuilder setName(String name);

  HolidayGroupSelectModelBuilder withChecked(boolean checked);

  HolidayGroupSelectModelBuilder setCheckedChangeListener(HolidayGroupSelectItemModel.CheckedChangeListener checkedChangeListener);
}
