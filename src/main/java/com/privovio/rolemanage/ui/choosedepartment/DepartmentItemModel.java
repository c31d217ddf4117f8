/*
 * Epoxy model for one department row, using layout rm_team_item and the SimpleDepartmentModel
 * holder. Its setters call onMutation before changing the department or the callback, and the
 * pre-bind and post-bind hooks check that the model did not change between being added and being
 * bound. equals and hashCode compare the department and the callback by value, but compare the
 * four listener fields only by whether each one is set. Epoxy's diffing uses these two methods to
 * decide whether a row must be rebound.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.user.Department;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.rolemanage.RoleManageResources;

/**
 * SimpleDepartmentModel_
 */
public class DepartmentItemModel extends SimpleDepartmentModel implements GeneratedModel<SimpleDepartmentModel.Holder> {
  /**
   * Only whether each of these four fields is null feeds into equals and hashCode.
   */
  private OnModelBoundListener<DepartmentItemModel, SimpleDepartmentModel.Holder> listenerUnbinder;
  private OnModelUnboundListener<DepartmentItemModel, SimpleDepartmentModel.Holder> boundListener;
  private OnModelVisibilityChangedListener<DepartmentItemModel, SimpleDepartmentModel.Holder> visibilityListener;
  private OnModelVisibilityStateChangedListener<DepartmentItemModel, SimpleDepartmentModel.Holder> attachListener;

  public DepartmentItemModel() {
    super();
  }

  @Override
  protected SimpleDepartmentModel.Holder createNewHolder() {
    return new SimpleDepartmentModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.privovio.rolemanage.RoleManageResources.rm_team_item;
  }

  /**
   * Department shown by this item
   */
  public DepartmentItemModel setDepartment(
      Department department) {
    // onMutation runs before the assignment, so a change made after the model was added to a
    // controller is caught.
    onMutation();
    this.department = department;
    return this;
  }

  @Override
  public void handlePostBind(SimpleDepartmentModel.Holder holder, int position) {
    // The bound listener runs first, and then the validation checks that the bind did not alter
    // the model.
    if (listenerUnbinder != null) {
      listenerUnbinder.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

    @Override
    public void handlePreBind(EpoxyViewHolder boundEpoxyModels, SimpleDepartmentModel.Holder view, int position) {
        // Checks that the model was not altered between being added to the controller and being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

  /**
   * id attribute
   */
  public DepartmentItemModel setIdValue(long id) {
    // Calls the base id directly, so the id(long) override that routes here does not recurse.
    super.id(id);
    return this;
  }

  /**
   * id attribute given as a char sequence
   */
  public DepartmentItemModel setTextValue(CharSequence text) {
    super.id(text);
    return this;
  }

  /**
   * Listener of this item
   */
  public DepartmentItemModel setListener(ModelClickListener<SimpleDepartmentModel> callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void unbind(SimpleDepartmentModel.Holder holder) {
    // Runs the base unbind first and only then notifies the unbound listener.
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the normal add, this records the model's state so later changes can be validated.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
    {
      return true;
    }
    if (!(o instanceof DepartmentItemModel))
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }
    DepartmentItemModel that = (DepartmentItemModel) o;
    // Listeners are compared only by presence, because two separately built listener objects would
    // otherwise make equal rows look different.
    if ((listenerUnbinder == null) != (that.listenerUnbinder == null))
    {
      return false;
    }
    if ((boundListener == null) != (that.boundListener == null))
    {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null))
    {
      return false;
    }
    if ((attachListener == null) != (that.attachListener == null))
    {
      return false;
    }
    if (department != null ? !department.equals(that.department) : that.department != null)
    {
      return false;
    }
    if (callback != null ? !callback.equals(that.callback) : that.callback != null)
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Contributes 1 or 0 for each listener, matching equals' presence-only comparison, so models
    // that are equal also have equal hashes.
    result = 31 * result + (listenerUnbinder != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (department != null ? department.hashCode() : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel<SimpleDepartmentModel.Holder> id(long id) {
    // Delegates to setIdValue, which calls the base id, so the id stays consistent across both
    // entry points.
    setIdValue(id);
    return this;
  }

  @Override
  public String toString() {
    // Prints the department and the callback, followed by the base model's own description.
    return "SimpleDepartmentModel_{"
        + "department=" + department
        + ", listener=" + callback
        + "}" + super.toString();
  }

    @Override
    public EpoxyModel<SimpleDepartmentModel.Holder> id(CharSequence key) {
        // Same routing as id(long): the text key goes through setTextValue to the base id.
        setTextValue(key);
        return this;
    }
}
