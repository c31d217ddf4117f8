/*
 * Epoxy model for the door filter's container of selected workers, inflating
 * systemlog_door_filter_user_container_item into a SelectedWorkersHolder. It implements
 * UserContainerModelBuilder by forwarding setUsers, setCallback and setId to its own setUsersList,
 * setCallbackHandler and setIdText. The worker list lives in the superclass and is reached through
 * setWorkers and getWorkers, while the delete callback is the inherited callback field. Both take
 * part in equals and hashCode, so replacing either makes the controller rebind the row. Each
 * setter calls onMutation first, so Epoxy can refuse changes after the model has been added.
 */
package com.ui.systemlog.ui.filter.door;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

public class UserListModel extends SelectedWorkersModel implements GeneratedModel<SelectedWorkersModel.SelectedWorkersHolder>, UserContainerModelBuilder {
  private OnModelBoundListener<UserListModel, SelectedWorkersModel.SelectedWorkersHolder> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<UserListModel, SelectedWorkersModel.SelectedWorkersHolder> onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener<UserListModel, SelectedWorkersModel.SelectedWorkersHolder> onModelVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<UserListModel, SelectedWorkersModel.SelectedWorkersHolder> onModelVisibilityChangedListener_Epoxy;


  @Override
  public UserContainerModelBuilder setUsers(List users) {
    setUsersList(users);
    return this;
  }


  /**
   * Stores the delete callback after onMutation; the callback's own equals decides whether two
   * models count as equal.
   */
  public UserListModel setCallbackHandler(SelectedWorkersModel.WorkerDeleteCallback callback) {
    this.onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  protected SelectedWorkersModel.SelectedWorkersHolder createNewHolder() {
    return new SelectedWorkersModel.SelectedWorkersHolder();
  }

  @Override
  public void handlePostBind(SelectedWorkersModel.SelectedWorkersHolder holder, int position) {
    // After binding, notifies the bound listener if one is set, then fails if the model was
    // mutated during the bind.
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent,
      SelectedWorkersModel.SelectedWorkersHolder holder, int position) {
    // Before binding, fails if the model changed between being added to the controller and being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public UserListModel setId(long id) {
    super.id(id);
    return this;
  }

  public UserListModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void unbind(SelectedWorkersModel.SelectedWorkersHolder holder) {
    // The superclass unbind runs first, then the unbound listener if one is set.
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }


  /**
   * equals later compares the workers with List.equals, element by element in order, so a new list
   * holding equal workers in the same order does not count as a change.
   */
  public UserListModel setUsersList(List<SimpleWorkerInfo> users) {
    this.onMutation();
    super.setWorkers(users);
    return this;
  }

  @Override
  public UserContainerModelBuilder setCallback(
      SelectedWorkersModel.WorkerDeleteCallback callbackHandler) {
    setCallbackHandler(callbackHandler);
    return this;
  }

  @Override
  public UserContainerModelBuilder setId(CharSequence key) {
    setIdText(key);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model, then registers it for the debug check that compares its add-time state with
    // later binds.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof UserListModel)) return false;
    if (!super.equals(o)) return false;
    UserListModel that = (UserListModel) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (callback != null ? !callback.equals(that.callback) : that.callback != null) {
      return false;
    }
    if (getWorkers() != null ? !getWorkers().equals(that.getWorkers()) : that.getWorkers() != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_door_filter_user_container_item;
  }

  @Override
  public int hashCode() {
    // With no listeners, no callback and a null worker list, all six added terms are 0, so the
    // result is super.hashCode() times 31 to the sixth power, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    result = 31 * result + (getWorkers() != null ? getWorkers().hashCode() : 0);
    return result;
  }


  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }


  @Override
  public EpoxyModel id(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  @Override
  public String toString() {
    // Labels the output as UserContainerModel_ and lists the callback and the current workers
    // before the superclass string.
    return "UserContainerModel_{" +
        "callback=" + callback +
        ", users=" + getWorkers() +
        "}" + super.toString();
  }
}
