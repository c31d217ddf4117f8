/*
 * Epoxy model for one rm_department_item row. It holds a department, a tree node, checked, expand,
 * arrow and visibility flags, and click and check listeners. Each field setter calls onMutation
 * before writing, so Epoxy can detect changes made after the model was added. handlePreBind and
 * handlePostBind check the state stayed unchanged up to and through binding. equals and hashCode
 * cover all bound fields plus whether each lifecycle listener is set, which is what Epoxy's
 * diffing uses to decide whether a row rebinds.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.rolemanage.R;

public class DepartRoleMemberItem extends DepartRoleMemberModel
    implements GeneratedModel<DepartRoleMemberModel.Holder> {
  /**
   * For the four lifecycle listeners, equals and hashCode look only at whether each is set, not at
   * which listener it is.
   */
  private OnModelBoundListener<DepartRoleMemberItem, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DepartRoleMemberItem, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DepartRoleMemberItem, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DepartRoleMemberItem, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Every field setter calls onMutation first, so a change after the model is added to a
   * controller is caught rather than silently ignored.
   */
  public DepartRoleMemberItem setChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public DepartRoleMemberItem setCheckedChangeListener(
      DepartCheckListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  public DepartRoleMemberItem setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // Supplies the view holder type that Epoxy binds for this row.
    return new Holder();
  }

  public DepartRoleMemberItem setDepartment(Department department) {
    onMutation();
    this.department = department;
    return this;
  }

  public DepartRoleMemberItem setExpand(boolean expand) {
    onMutation();
    this.expand = expand;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound listener runs before the check, so changes it makes to the model are also
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Catches changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to the base id, so ids can be set in the same chained style as the field setters.
   */
  public DepartRoleMemberItem setIdLong(long id) {
    super.id(id);
    return this;
  }

  public DepartRoleMemberItem setIdCharSequence(CharSequence id) {
    super.id(id);
    return this;
  }

  public DepartRoleMemberItem setVisible(boolean isVisible) {
    onMutation();
    this.isVisible = isVisible;
    return this;
  }

  public DepartRoleMemberItem setNode(DepartmentNode node) {
    onMutation();
    this.node = node;
    return this;
  }

  public DepartRoleMemberItem setShowArrow(boolean showArrow) {
    onMutation();
    this.showArrow = showArrow;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs first; addWithDebugValidation then records the model's state for
    // the later validation checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DepartRoleMemberItem)) {
      return false;
    }
    // The base comparison (id and layout state) must match before any field is compared.
    if (!super.equals(o)) {
      return false;
    }
    DepartRoleMemberItem that = (DepartRoleMemberItem) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Department and node are compared with their own equals; a null matches only a null.
    if (department != null ? !department.equals(that.department) : that.department != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (expand != that.expand) {
      return false;
    }
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    if (showArrow != that.showArrow) {
      return false;
    }
    if (isVisible != that.isVisible) {
      return false;
    }
    // count is inherited and has no setter here, but a changed count still marks the row as
    // different.
    if (count != that.count) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used when no other layout is set.
    return R.layout.rm_department_item;
  }

  @Override
  public int hashCode() {
    // Combines the same fields that equals checks, with listeners contributing 1 or 0 for
    // presence, so equal models give equal hashes.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (department != null ? department.hashCode() : 0);
    _result = 31 * _result + (checked ? 1 : 0);
    _result = 31 * _result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    _result = 31 * _result + (expand ? 1 : 0);
    _result = 31 * _result + (node != null ? node.hashCode() : 0);
    _result = 31 * _result + (showArrow ? 1 : 0);
    _result = 31 * _result + (isVisible ? 1 : 0);
    _result = 31 * _result + count;
    return _result;
  }

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setIdCharSequence(key);
    return this;
  }

  @Override
  public String toString() {
    // Lists the bound fields, then appends the base model's own string.
    return "DepartRoleMemberModel_{"
        + "department=" + department
        + ", checked=" + checked
        + ", checkedChangeListener=" + checkedChangeListener
        + ", clickListener=" + clickListener
        + ", expand=" + expand
        + ", node=" + node
        + ", showArrow=" + showArrow
        + ", isVisible=" + isVisible
        + ", count=" + count
        + "}"
        + super.toString();
  }
}
