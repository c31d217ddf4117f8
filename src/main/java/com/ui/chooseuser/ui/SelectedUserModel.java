/*
 * Epoxy model for the row summarising the current selection, drawn with the
 * cu_selected_people_item layout and holding selected users, selected departments and a click
 * handler on top of SelectedUserBaseModel. Each setter calls onMutation before writing, and addTo
 * records hashCode so the pre- and post-bind checks throw if state changed after the model was
 * added. The SelectedUserModelBuilder methods forward to the typed setters, with
 * setId(CharSequence) mapped onto the text id. equals and hashCode compare both lists by content
 * and the click handler by equals, which decides when Epoxy's diffing rebinds the row.
 */
package com.ui.chooseuser.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.chooseuser.R;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectedUserModel extends SelectedUserBaseModel
    implements GeneratedModel<SelectedUserBaseModel.SelectedUserHolder>, SelectedUserModelBuilder {
  private OnModelBoundListener<SelectedUserModel, SelectedUserBaseModel.SelectedUserHolder> boundListener;

  private OnModelUnboundListener<SelectedUserModel, SelectedUserBaseModel.SelectedUserHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SelectedUserModel, SelectedUserBaseModel.SelectedUserHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SelectedUserModel, SelectedUserBaseModel.SelectedUserHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * onMutation blocks the call once the model is in a controller; the list goes to the base
   * class's setter, and equality reads it back through getSelectedDepartments.
   */
  public SelectedUserModel setDepartmentList(List<Department> departments) {
    onMutation();
    super.setSelectedDepartments(departments);
    return this;
  }

  @Override
  protected SelectedUserBaseModel.SelectedUserHolder createNewHolder() {
    return new SelectedUserBaseModel.SelectedUserHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      SelectedUserBaseModel.SelectedUserHolder object, int position) {
    // Runs before binding and throws if hashCode differs from the value recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(SelectedUserBaseModel.SelectedUserHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so changes made during the bind are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SelectedUserModel setId(long v) {
    // Calls the base id directly because id(long) below delegates here; going through the override
    // would recurse.
    super.id(v);
    return this;
  }

  public SelectedUserModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  public SelectedUserModel setOnClickListener(Function0<Unit> onClickListener) {
    onMutation();
    // Written straight to the base field and compared with equals, so passing a fresh lambda on
    // each build makes the model differ from the previous one.
    super.onClick = onClickListener;
    return this;
  }

  @Override
  public void unbind(SelectedUserBaseModel.SelectedUserHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public SelectedUserModel setUsersList(List<SimpleWorkerInfo> users) {
    onMutation();
    super.setSelectedUsers(users);
    return this;
  }

  @Override
  public SelectedUserModelBuilder setUsers(List users) {
    setUsersList(users);
    return this;
  }

  @Override
  public SelectedUserModelBuilder setId(CharSequence id) {
    setIdText(id);
    return this;
  }

  @Override
  public SelectedUserModelBuilder setOnClick(Function0<Unit> onClickListener) {
    setOnClickListener(onClickListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;

    if (!(o instanceof SelectedUserModel)) return false;
    if (!super.equals(o)) return false;
    SelectedUserModel that = (SelectedUserModel) o;
    // Listener fields count by presence only, not by instance.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    // Both lists compare with List.equals, element by element in order, so [a, b] and [b, a]
    // differ.
    if (getSelectedUsers() != null ? !getSelectedUsers().equals(that.getSelectedUsers()) : that.getSelectedUsers() != null)  {
      return false; }
    if (  getSelectedDepartments() != null ? !getSelectedDepartments().equals(that.getSelectedDepartments()) : that.getSelectedDepartments() != null)  {
      return false; }
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null)  {
      return false; }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cu_selected_people_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds in the same fields that equals checks; e.g. with all four listeners null, super hash h
    // becomes h*31^4 before the list terms are added.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getSelectedUsers() != null ? getSelectedUsers().hashCode() : 0);
    result = 31 * result + (getSelectedDepartments() != null ? getSelectedDepartments().hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public SelectedUserModelBuilder setDepartments(List departments) {
    setDepartmentList(departments);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setIdText(key);
    return this;
  }

  @Override
  public String toString() {
    return "SelectedUserModel_{"
        + "users=" + getSelectedUsers()
        + ", departments=" + getSelectedDepartments()
        +"}"
        + super.toString();
  }
}
