/*
 * Butter Knife binding that fills the fragment's list, status view and save button from the given
 * source view and wires the button's click to onBtSave; unbind reverses both.
 */
package com.privovio.user.ui.department.list;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.user.R;

public class DepartmentListFragment_ViewBinding implements Unbinder {
  private DepartmentListFragment target;

  private View btSaveView;

  public DepartmentListFragment_ViewBinding(final DepartmentListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", MultipleStatusView.class);
    View view;
    // The view is kept in btSaveView so unbind can still remove its click listener after the
    // fragment's field is cleared.
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onBtSave'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    btSaveView = view;
    // The debouncing listener drops a click that follows the previous one too closely, so a fast
    // double tap calls onBtSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSave();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentListFragment target = this.target;
    // Clearing the target on the first unbind makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.statusView = null;
    target.btSave = null;

    // Detaches the listener, so the button no longer references the fragment through this binding.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
