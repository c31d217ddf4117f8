/*
 * Epoxy model for one checkable worker row drawn with the cu_user_item layout and layered on
 * UserItemBaseModel. The setters for worker, checked state and checked-change listener call
 * onMutation before writing, and addTo records hashCode so that handlePreBind and handlePostBind
 * throw if state changed after adding. The UserItemModelBuilder methods forward to those setters.
 * equals and hashCode cover the checked state, the worker, the base class's search key and only
 * the presence of the checked-change listener, so these decide when Epoxy's diffing rebinds a row.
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
import com.privovio.data.models.user.SimpleWorkerInfo;

public class UserItemModel2 extends UserItemBaseModel implements GeneratedModel<UserItemBaseModel.UserItemHolder>, UserItemModelBuilder {

 private OnModelBoundListener<UserItemModel2, UserItemBaseModel.UserItemHolder> boundListener;

 private OnModelUnboundListener<UserItemModel2, UserItemBaseModel.UserItemHolder> unboundListener;

 private OnModelVisibilityStateChangedListener<UserItemModel2, UserItemBaseModel.UserItemHolder> visibilityStateChangedListener;

 private OnModelVisibilityChangedListener<UserItemModel2, UserItemBaseModel.UserItemHolder> visibilityChangedListener;

 @Override
 public void addTo(EpoxyController controller) {
  super.addTo(controller);
  addWithDebugValidation(controller);
 }

 @Override
 public UserItemModelBuilder setWorkerInfo(SimpleWorkerInfo workerInfo) {
  // Goes through setWorker so that onMutation still guards the change.
  this.setWorker(workerInfo);
  return this;
 }

 @Override
 public void unbind(UserItemBaseModel.UserItemHolder object) {
  super.unbind(object);
  if (unboundListener != null) {
   unboundListener.onModelUnbound(this, object);
  }
 }

 public UserItemModel2 setCheckedFlag(boolean checked) {
  onMutation();
  // Stored through the base class and read back by getCheckedState for equality and hashing.
  super.setCheckedState(checked);
  return this;
 }

 public UserItemModel2 setCheckedChangeListener(UserItemBaseModel.CheckedChangeListener listener) {
  onMutation();
  // The listener counts only by presence in equals and hashCode, so replacing one non-null
  // listener with another does not mark the model as changed or trigger a rebind.
  super.setOnCheckedChangeListener(listener);
  return this;
 }

 @Override
 protected UserItemBaseModel.UserItemHolder createNewHolder() {
  return new UserItemBaseModel.UserItemHolder();
 }

 @Override
 public void handlePreBind(EpoxyViewHolder holder,
     UserItemBaseModel.UserItemHolder object, int position) {
  validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
 }

 @Override
 public void handlePostBind(UserItemBaseModel.UserItemHolder object, int position) {
  if (boundListener != null) {
   boundListener.onModelBound(this, object, position);
  }
  // Validation follows the bound listener so that edits made inside it are detected.
  validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
 }

 public UserItemModel2 setId(long v) {
  // Uses the base id directly; id(long) below routes here, so calling the override would loop.
  super.id(v);
  return this;
 }

 public UserItemModel2 setIdText(CharSequence idText) {
  super.id(idText);
  return this;
 }

 public UserItemModel2 setWorker(SimpleWorkerInfo worker) {
  onMutation();
  this.worker= worker;
  return this;
 }

 @Override
 public UserItemModelBuilder setId(CharSequence id) {
  setIdText(id);
  return this;
 }

 @Override
 public UserItemModelBuilder setOnCheckedChange(UserItemBaseModel.CheckedChangeListener listener) {
  setCheckedChangeListener(listener);
  return this;
 }

 @Override
 public UserItemModelBuilder setChecked(boolean checked) {
  setCheckedFlag(checked);
  return this;
 }

 @Override
 public boolean equals(Object o) {
  if (o == this) return true;

  if (!(o instanceof UserItemModel2)) return false;
  if (!super.equals(o)) return false;
  UserItemModel2 that = (UserItemModel2) o;
  if ((boundListener == null) != (that.boundListener == null)) {
   return false;
  }
  if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
   return false;
  }
  if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
   return false;
  }
  if ((unboundListener == null) != (that.unboundListener == null)) {
   return false;
  }
  if (  getCheckedState() != that.getCheckedState())  {
   return false; }
  // Presence check only, which matches the 0-or-1 term in hashCode.
  if ((getOnCheckedChangeListener() == null) != (that.getOnCheckedChangeListener() == null)) {
   return false;
  }
  if (worker != null ? !worker.equals(that.worker) : that.worker != null)  {
   return false; }
  // The search key is read from the base class through getSearchKey and compared with equals.
  if (getSearchKey() != null ? !getSearchKey().equals(that.getSearchKey()) : that.getSearchKey() != null)  {
   return false; }
  return true;
 }

 @Override
 protected int getDefaultLayout() {
  return R.layout.cu_user_item;
 }

 @Override
 public int hashCode() {
  int result = super.hashCode();
  result = 31 * result + (boundListener != null ? 1 : 0);
  result = 31 * result + (unboundListener != null ? 1 : 0);
  result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
  result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
  // Boolean terms add 1 or 0 after the running result is multiplied by 31; e.g. checked true with
  // a listener set adds 1 at each of those two steps.
  result = 31*result +(getCheckedState()?1:0);
  result = 31 * result + (getOnCheckedChangeListener() == null ? 0 : 1);
  result = 31 * result + (worker != null ? worker.hashCode() : 0);
  result = 31*result+(getSearchKey()!=null? getSearchKey().hashCode():0);
  return result;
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
  // The printed checkedChangeListener uses the listener's own toString.
  return "UserModel_{"
      + "checked=" + getCheckedState()
      + ", checkedChangeListener=" + getOnCheckedChangeListener()
      + ", worker=" + worker
      + ", searchKey=" + getSearchKey()
      +"}"
      + super.toString();
 }

}
