/*
 * A plain TextView row whose text and listeners are fixed at construction. bind applies them, and
 * unbind removes both listeners so a recycled view keeps no callback of an earlier row.
 */
package com.privovio.user.ui.department.info;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.user.LayoutIds;

/**
 * One text row of the team screen (name, leader, a member, a sub-team, "add ..."), with a click
 * and an optional long-click action.
 */
public class DepartmentInfoRowModel extends EpoxyModel<TextView> {
  private final CharSequence text;
  private final View.OnClickListener clickListener;
  private final View.OnLongClickListener longClickListener;

  public DepartmentInfoRowModel(CharSequence text, View.OnClickListener clickListener,
      View.OnLongClickListener longClickListener) {
    this.text = text;
    this.clickListener = clickListener;
    this.longClickListener = longClickListener;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.user_department_info_row;
  }

  @Override
  public void bind(TextView view) {
    view.setText(text);
    view.setOnClickListener(clickListener);
    view.setOnLongClickListener(longClickListener);
  }

  @Override
  public void unbind(TextView view) {
    view.setOnClickListener(null);
    view.setOnLongClickListener(null);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DepartmentInfoRowModel) || !super.equals(o)) {
      return false;
    }
    DepartmentInfoRowModel that = (DepartmentInfoRowModel) o;
    // Text is compared by value and listeners by identity. Each build creates new lambdas, so rows
    // carrying a listener compare unequal from one build to the next.
    return (text != null ? text.equals(that.text) : that.text == null)
        && clickListener == that.clickListener
        && longClickListener == that.longClickListener;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (text != null ? text.hashCode() : 0);
    // Listeners count only by whether they are present, which keeps equal rows at equal hashes.
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (longClickListener != null ? 1 : 0);
    return result;
  }
}
