/*
 * Wraps the empty face slot as an Epoxy list row that carries a user name, a click action and a
 * flag for whether adding a face is shown. Builder calls from UserFaceEmptyModelBuilder reach
 * setters that call onMutation before writing. addTo records the model's hash for debug
 * validation, and the pre- and post-bind hooks compare the current state against it. equals and
 * hashCode cover the name, the click action, the flag and only the presence of each listener, and
 * so decide when Epoxy rebinds the row.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.identification.LayoutRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the empty face slot, built on {@link NotifyFaceRegisterModel}.
 */
public class FaceRecordModel
    extends NotifyFaceRegisterModel
    implements GeneratedModel<NotifyFaceRegisterModel.AddFaceHolder>, UserFaceEmptyModelBuilder {
  /**
   * Optional lifecycle listeners; they count in equals and hashCode only by being set or null.
   */
  private OnModelBoundListener<FaceRecordModel, NotifyFaceRegisterModel.AddFaceHolder> onBindListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<FaceRecordModel, NotifyFaceRegisterModel.AddFaceHolder> onUnbindListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FaceRecordModel, NotifyFaceRegisterModel.AddFaceHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FaceRecordModel, NotifyFaceRegisterModel.AddFaceHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public UserFaceEmptyModelBuilder userName(String userName) {
    // Builder entry point; it forwards to the setter so the mutation check is shared.
    setUserName(userName);
    return this;
  }

  /**
   * Every data setter calls onMutation() before writing. setSpanSize below skips u6 and goes straight to
   * z6.
   */
  public FaceRecordModel setUserName(String userName) {
    this.onMutation();
    this.userName = userName;
    return this;
  }

  @Override
  public UserFaceEmptyModelBuilder clickListener(Function0<Unit> clickListener) {
    setClickListener(clickListener);
    return this;
  }

  public FaceRecordModel setClickListener(Function0<Unit> clickListener) {
    this.onMutation();
    // The click action is part of equals, so a new object that is not equal to the old one
    // triggers a rebind.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public FaceRecordModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Overrides Epoxy's spanSizeOverride only to return this type. setSpanSize calls
    // super.spanSizeOverride, not the override, which keeps the two methods from calling each
    // other endlessly.
    setSpanSize(spanSizeOverride);
    return this;
  }

  public FaceRecordModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UserFaceEmptyModelBuilder canEdit(boolean canEdit) {
    setCanEdit(canEdit);
    return this;
  }

  public FaceRecordModel setCanEdit(boolean canEdit) {
    this.onMutation();
    // canEdit is stored as the parent's showAddFace flag; equals, hashCode and toString read it
    // back through getShowAddFace.
    super.setShowAddFace(canEdit);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding first and then recording the hash is what lets handlePreBind spot a change made
    // between add and bind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FaceRecordModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FaceRecordModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FaceRecordModel id(Number... ids) {
    // Goes through setIds, which calls Epoxy's id(Number...) on super; that call folds all numbers
    // into one id, so id(3, 7) and id(7, 3) can give different rows.
    setIds(ids);
    return this;
  }

  public FaceRecordModel setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row when no other layout is given.
    return LayoutRes.identification_face_empty_model;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder view, NotifyFaceRegisterModel.AddFaceHolder object,
      int position) {
    // Throws when the model's hash no longer matches the one taken in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NotifyFaceRegisterModel.AddFaceHolder object, int position) {
    // The listener sees the freshly bound holder; the check after it catches changes made during
    // binding.
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(NotifyFaceRegisterModel.AddFaceHolder object) {
    // Parent cleanup first, then the unbound listener.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FaceRecordModel)) return false;
    if (!super.equals(o)) return false;
    FaceRecordModel that = (FaceRecordModel) o;
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    // Listener presence is checked first, then the click action, user name and flag, all of which
    // must match.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (userName != null ? !userName.equals(that.userName) : that.userName != null) {
      return false;
    }
    if (getShowAddFace() != that.getShowAddFace()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (userName != null ? userName.hashCode() : 0);
    // The flag adds 1 when true and 0 when false.
    result = 31 * result + (getShowAddFace() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the flag under its builder name canEdit, followed by the parent's text.
    return "UserFaceEmptyModel_{"
        + "userName=" + userName
        + ", canEdit=" + getShowAddFace()
        + "}"
        + super.toString();
  }

  @Override
  protected AddFaceHolder createNewHolder() {
    // Holder type matches the GeneratedModel type parameter.
    return new AddFaceHolder();
  }


}
