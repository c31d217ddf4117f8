/*
 * Builds one row of the search results for a single worker, extending WorkerItemModel with
 * chainable setters, optional bind and unbind listeners, and value-based equality. Each builder
 * method (setWorker, setSearchKey, checked, setCheckedChangeListener) passes to a matching
 * ...Value setter, and that setter calls onMutation before it writes. As a result, an edit made
 * after the model was added to a controller is caught by validateStateHasNotChangedSinceAdded in
 * handlePreBind and handlePostBind. equals and hashCode compare the checked flag, the worker and
 * the search keyword by value, but compare listeners only by whether they are set.
 */
package com.privovio.rolemanage.ui.searchrolemember;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.rolemanage.RoleManageResources;

/**
 * 条目item，对应一个员工
 */
public class SearchUserItemModel extends WorkerItemModel implements GeneratedModel<WorkerItemModel.ViewHolder>, SearchUserModelBuilder {
  /**
   * Called from handlePostBind after each bind. For this field and the three listener fields
   * below, equals and hashCode look only at whether the field is null.
   */
  private OnModelBoundListener<SearchUserItemModel, WorkerItemModel.ViewHolder> boundListener;

  private OnModelUnboundListener<SearchUserItemModel, WorkerItemModel.ViewHolder> unboundListener;

  private OnModelVisibilityChangedListener<SearchUserItemModel, WorkerItemModel.ViewHolder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<SearchUserItemModel, WorkerItemModel.ViewHolder> visibilityStateChangedListener;

  @Override
  public SearchUserModelBuilder setWorker(SimpleWorkerInfo worker) {
    this.setWorkerValue(worker);
    return this;
  }

  @Override
  public void unbind(WorkerItemModel.ViewHolder holder) {
    // The superclass unbinds first, and only then does the optional listener receive the same
    // holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public SearchUserItemModel setCheckedValue(boolean checked) {
    // Recording the mutation before the state changes lets the debug validation detect edits made
    // after the model was added to a controller.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public SearchUserItemModel setCheckedChangeListenerValue(
      WorkerItemModel.CheckedChangeListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  protected WorkerItemModel.ViewHolder createNewHolder() {
    return new WorkerItemModel.ViewHolder();
  }

  @Override
  public void handlePostBind(WorkerItemModel.ViewHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes this model during binding is
    // reported with this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, WorkerItemModel.ViewHolder holder,
      int position) {
    // Fails if any ...Value setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SearchUserItemModel setIdValue(long id) {
    // Goes straight to EpoxyModel.id and does not call onMutation first.
    super.id(id);
    return this;
  }

  public SearchUserItemModel setSearchKeyValue(CharSequence searchKey) {
    onMutation();
    // A null key stays null, and any other CharSequence is stored as its String form, so equals
    // compares text. For example, a StringBuilder holding "li" matches the String "li".
    super.setSearchKeyword(searchKey != null ? searchKey.toString() : null);
    return this;
  }

  /**
   * 数据源
   */
  public SearchUserItemModel setWorkerValue(SimpleWorkerInfo worker) {
    onMutation();
    // worker is a field inherited from WorkerItemModel and is written directly, whereas checked
    // and the listener are set through superclass setters.
    this.worker = worker;
    return this;
  }

  @Override
  public SearchUserModelBuilder setSearchKey(CharSequence searchKey) {
    this.setSearchKeyValue(searchKey);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the superclass adds the model, the debug validation records its state as it was at add
    // time, and handlePreBind and handlePostBind check against that state.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SearchUserModelBuilder checked(boolean checked) {
    this.setCheckedValue(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchUserItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchUserItemModel that = (SearchUserItemModel) o;
    // Only the presence of each listener counts: two models with different non-null listeners are
    // still equal, so replacing a listener alone does not count as a change.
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
    if (isChecked() != that.isChecked()) {
      return false;
    }
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    // Relies on SimpleWorkerInfo.equals, and two null workers count as a match.
    if (worker != null ? !worker.equals(that.worker) : that.worker != null) {
      return false;
    }
    if ((getSearchKeyword() != null) ? !getSearchKeyword().equals(that.getSearchKeyword()) : that.getSearchKeyword() != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return RoleManageResources.rm_user_item;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, in the same order. Booleans and listener presence each add 1
    // or 0, so models that are equal always get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    result = 31 * result + (worker != null ? worker.hashCode() : 0);
    result = 31 * result + (getSearchKeyword() != null ? getSearchKeyword().hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    // Routes through setIdValue, which calls super.id. The CharSequence overload below calls
    // super.id directly.
    this.setIdValue(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence searchKey) {
    super.id(searchKey);
    return this;
  }

  /**
   * 选中切换监听
   */
  @Override
  public SearchUserModelBuilder setCheckedChangeListener(
      WorkerItemModel.CheckedChangeListener listener) {
    this.setCheckedChangeListenerValue(listener);
    return this;
  }

  @Override
  public String toString() {
    // Lists the builder fields first and then appends the superclass string.
    return "UserModel_{"
        + "checked=" + isChecked()
        + ", checkedChangeListener=" + getListener()
        + ", worker=" + worker
        + ", searchKey=" + getSearchKeyword()
        + "}"
        + super.toString();
  }
}
