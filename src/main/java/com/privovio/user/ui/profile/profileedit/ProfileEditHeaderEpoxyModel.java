/*
 * Describes the avatar header row of the edit list for Epoxy. Chained setters store the avatar
 * URL, picked file, two name strings, edit flag and click listener in fields declared by
 * ProfileEditHeaderModel. Each setter calls onMutation before writing, so Epoxy can reject changes
 * made after the model was added to a controller. Epoxy compares models with equals and hashCode
 * to decide whether the row must be rebound. Binding itself is left to the parent class; this
 * class adds validation and listener callbacks around it.
 */
package com.privovio.user.ui.profile.profileedit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.LayoutIds;

import java.io.File;

public class ProfileEditHeaderEpoxyModel extends ProfileEditHeaderModel
    implements GeneratedModel<ProfileEditHeaderModel.Holder> {
  /**
   * The four lifecycle listeners are read only in the bind and unbind hooks and in equals and
   * hashCode, where all that counts is whether each one is set.
   */
  private OnModelBoundListener<ProfileEditHeaderEpoxyModel, ProfileEditHeaderModel.Holder> onBindListener_EpoxyGeneratedModel;

  private OnModelUnboundListener<ProfileEditHeaderEpoxyModel, ProfileEditHeaderModel.Holder> onUnbindListener_EpoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileEditHeaderEpoxyModel, ProfileEditHeaderModel.Holder> onVisibilityStateChangedListener_EpoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileEditHeaderEpoxyModel, ProfileEditHeaderModel.Holder> onVisibilityChangedListener_EpoxyGeneratedModel;

  /**
   * Stored as the parent's avatarClickListener. Only its presence, not its identity, affects
   * equality.
   */
  public ProfileEditHeaderEpoxyModel setListener(ModelClickListener<ProfileEditHeaderModel> listener) {
    this.onMutation();
    this.avatarClickListener = listener;
    return this;
  }

  public ProfileEditHeaderEpoxyModel setAvatar(String avatar) {
    this.onMutation();
    this.avatarUrl = avatar;
    return this;
  }

  /**
   * firstName goes into the parent's placeholder field and lastName, below, into errorPlaceholder.
   * toString still labels them firstName and lastName.
   */
  public ProfileEditHeaderEpoxyModel setFirstName(String firstName) {
    this.onMutation();
    this.placeholder = firstName;
    return this;
  }

  public ProfileEditHeaderEpoxyModel setLastName(String lastName) {
    this.onMutation();
    this.errorPlaceholder = lastName;
    return this;
  }

  public ProfileEditHeaderEpoxyModel setAvatarFile(File avatarFile) {
    this.onMutation();
    this.avatarFile = avatarFile;
    return this;
  }

  /**
   * Stored as the parent's editable flag, which equals compares directly.
   */
  public ProfileEditHeaderEpoxyModel setCanEditAvatar(boolean canEditAvatar) {
    this.onMutation();
    this.editable = canEditAvatar;
    return this;
  }

  @Override
  public void unbind(ProfileEditHeaderModel.Holder object) {
    // The parent's unbind runs first, then the optional unbind listener receives this model and
    // the same holder.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is registered right after the parent adds the model. This lets the pre-bind
    // and post-bind checks detect state changed since adding.
    addWithDebugValidation(controller);
  }

  @Override
  public ProfileEditHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileEditHeaderEpoxyModel id(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void handlePostBind(ProfileEditHeaderModel.Holder holder, int position) {
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // This check runs after the bind listener, so a listener that alters the model during binding
    // is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileEditHeaderModel.Holder object,
      int position) {
    // Catches setter calls made between adding the model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileEditHeaderEpoxyModel)) {
      return false;
    }
    // From here on, the click listener and the four lifecycle listeners count only by whether they
    // are set. Replacing one listener with another therefore leaves two models equal, and that
    // change alone causes no rebind. Strings and the file compare by value, the flag directly.
    if (!super.equals(o)) {
      return false;
    }
    ProfileEditHeaderEpoxyModel that = (ProfileEditHeaderEpoxyModel) o;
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
    if ((avatarClickListener == null) != (that.avatarClickListener == null)) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (placeholder != null ? !placeholder.equals(that.placeholder) : that.placeholder != null) {
      return false;
    }
    if (errorPlaceholder != null ? !errorPlaceholder.equals(that.errorPlaceholder) : that.errorPlaceholder != null) {
      return false;
    }
    if (avatarFile != null ? !avatarFile.equals(that.avatarFile) : that.avatarFile != null) {
      return false;
    }
    if (editable != that.editable) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields in the same order as equals, using factor 31 and 1 or 0 for listener
    // presence, so models that equals treats alike hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarClickListener != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
    result = 31 * result + (errorPlaceholder != null ? errorPlaceholder.hashCode() : 0);
    result = 31 * result + (avatarFile != null ? avatarFile.hashCode() : 0);
    result = 31 * result + (editable ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels use the setter names rather than the field names: firstName shows placeholder and
    // lastName shows errorPlaceholder.
    return "ProfileEditHeaderModel_{" +
        "listener=" + avatarClickListener +
        ", avatar=" + avatarUrl +
        ", firstName=" + placeholder +
        ", lastName=" + errorPlaceholder +
        ", avatarFile=" + avatarFile +
        ", canEditAvatar=" + editable +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Selects the header layout; createNewHolder below supplies a fresh Holder for each created
    // view.
    return LayoutIds.user_profile_edit_header;
  }

  @Override
  protected ProfileEditHeaderModel.Holder createNewHolder() {
    return new ProfileEditHeaderModel.Holder();
  }
}
