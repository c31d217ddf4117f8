/*
 * Binds a card log row to an Epoxy list by adding the generated-model contract on top of
 * ActivityLogModel. Each setter calls onMutation before writing its field. addTo records the
 * model's state, and handlePreBind and handlePostBind check it against the current hashCode, so
 * any change after addTo fails validation. equals and hashCode decide whether Epoxy treats two
 * models as the same content when it diffs the list, so every field that affects the row must
 * appear in both.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.identification.LayoutRes;

/**
 * Epoxy model for a card log entry showing a name, an optional avatar and a time.
 */
public class LogTimeModel extends ActivityLogModel
    implements GeneratedModel<ActivityLogModel.ActivityLogHolder>, LogTimeModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by whether each is set. Replacing
   * one non-null listener with another therefore does not register as a change.
   */
  private OnModelBoundListener<LogTimeModel, ActivityLogHolder> boundListener;

  private OnModelUnboundListener<LogTimeModel, ActivityLogHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<LogTimeModel, ActivityLogHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<LogTimeModel, ActivityLogHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return LayoutRes.identification_card_log_time_item;
  }

  @Override
  public void unbind(ActivityLogHolder holder) {
    // The base class releases the holder first, and only then is the unbound listener told about
    // it.
    super.unbind(holder);
    OnModelUnboundListener<LogTimeModel, ActivityLogHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(ActivityLogHolder holder, int position) {
    OnModelBoundListener<LogTimeModel, ActivityLogHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Validation runs after the bound listener, so a listener that changes the model during
    // binding trips this "changed during the bind call" check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, ActivityLogHolder holder, int position) {
    // Catches a setter call made between addTo and this bind, for example a setName after the
    // controller has built its list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LogTimeModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LogTimeModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LogTimeModel setShowAvatar(boolean show) {
    // onMutation comes before the write, so Epoxy can reject a change to a model that a controller
    // already holds.
    onMutation();
    this.showAvatar = show;
    return this;
  }

  @Override
  public LogTimeModel setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public LogTimeModel setTime(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  @Override
  public LogTimeModel setKey(CharSequence key) {
    // The key becomes the Epoxy id through id(CharSequence); rows are matched across diffs by this
    // id.
    id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the state that handlePreBind and handlePostBind later compare
    // against, so it follows the base registration.
    addWithDebugValidation(controller);
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LogTimeModel)) return false;
    if (!super.equals(o)) return false;
    LogTimeModel that = (LogTimeModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // This null-safe comparison counts two null names as equal; the same pattern is used for
    // avatarUrl, time and clickListener.
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) return false;
    if (showAvatar != that.showAvatar) return false;
    if (time != null ? !time.equals(that.time) : that.time != null) return false;
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Let s be super.hashCode(). With all four listeners null, the first four steps give s*31^4,
    // which is s*923521. A set listener adds 1 at its step instead of 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    // showAvatar contributes 1 or 0, matching the plain boolean comparison in equals.
    result = 31 * result + (showAvatar ? 1 : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  protected ActivityLogHolder createNewHolder() {
    return new ActivityLogHolder();
  }

  public String toString() {
    return "LogTimeModel_{" + "name=" + name + ", avatar=" + avatarUrl + ", isShowAvatar=" + showAvatar + ", time=" + time + ", listener=" + clickListener + "}" + super.toString();
  }
}
