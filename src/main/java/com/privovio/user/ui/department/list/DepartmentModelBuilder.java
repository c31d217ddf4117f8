/*
 * Describes one department row for Epoxy, extending DepartmentModel with chained setters, bind
 * hooks and value equality. Each setter calls onMutation before writing its field and returns
 * this, so a row is built in one chain. The change is also checked against Epoxy's rule that an
 * added model stays unchanged. equals and hashCode cover every bound field, which is how Epoxy's
 * diffing decides whether a row must be rebound, while the four optional listeners count only by
 * whether they are set. The bind hooks repeat the unchanged-since-added check before and after
 * binding.
 */
package com.privovio.user.ui.department.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.user.LayoutIds;

public class DepartmentModelBuilder extends DepartmentModel implements GeneratedModel<DepartmentModel.Holder> {
  /**
   * Optional callbacks; only whether each one is set takes part in equality.
   */
  private OnModelBoundListener<DepartmentModelBuilder, DepartmentModel.Holder> onBindListener_EpoxyGeneratedModel;

  private OnModelUnboundListener<DepartmentModelBuilder, DepartmentModel.Holder> onUnbindListener_EpoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DepartmentModelBuilder, DepartmentModel.Holder> onVisibilityStateChangedListener_EpoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DepartmentModelBuilder, DepartmentModel.Holder> onVisibilityChangedListener_EpoxyGeneratedModel;

  public DepartmentModelBuilder() {
    super();
  }

  @Override
  protected DepartmentModel.Holder createNewHolder() {
    return new DepartmentModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used unless a layout is set on the model.
    return LayoutIds.user_department_list_item;
  }

  public DepartmentModelBuilder department(Department department) {
    // onMutation comes first so a change to a model already added to a controller is caught before
    // the field changes.
    onMutation();
    this.department = department;
    return this;
  }

  public DepartmentModelBuilder checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public DepartmentModelBuilder checkedChangeListener(
      DepartmentModel.CheckedListener checkedChangeListener) {
    onMutation();
    // The checkedChangeListener setter writes the listener field; toString reports it under the
    // setter's name.
    this.listener = checkedChangeListener;
    return this;
  }

  public DepartmentModelBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public DepartmentModelBuilder expand(boolean expand) {
    onMutation();
    // The expand setter writes the expanded field.
    this.expanded = expand;
    return this;
  }

  public DepartmentModelBuilder node(DepartmentNode node) {
    onMutation();
    this.node = node;
    return this;
  }

  public DepartmentModelBuilder showArrow(boolean showArrow) {
    onMutation();
    this.showArrow = showArrow;
    return this;
  }

  @Override
  public DepartmentModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DepartmentModelBuilder id(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void handlePostBind(DepartmentModel.Holder holder, int position) {
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DepartmentModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DepartmentModel.Holder holder) {
    super.unbind(holder);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DepartmentModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DepartmentModelBuilder that = (DepartmentModelBuilder) o;
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (department != null ? !department.equals(that.department) : that.department != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (expanded != that.expanded) {
      return false;
    }
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    if (showArrow != that.showArrow) {
      return false;
    }
    return selectable == that.selectable;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (department != null ? department.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    result = 31 * result + (showArrow ? 1 : 0);
    result = 31 * result + (selectable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DepartmentModel_{" +
        "department=" + department +
        ", checked=" + checked +
        ", checkedChangeListener=" + listener +
        ", clickListener=" + clickListener +
        ", expand=" + expanded +
        ", node=" + node +
        ", showArrow=" + showArrow +
        ", isChangeable=" + selectable +
        "}" + super.toString();
  }
}
