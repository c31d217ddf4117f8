package com.privovio.application.ui.assigned.users;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.privovio.application.AppLayouts;
import com.privovio.library.epoxy.ItemManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for an assigned-user row. Equality over all fields, callbacks included, decides
 * whether the row is rebound.
 */
public class AssignedUserModel2 extends AssignedUserModel
    implements GeneratedModel<AssignedUserModel.Holder>, AssignedUserModelBuilder {
  private OnModelBoundListener<AssignedUserModel2, AssignedUserModel.Holder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AssignedUserModel2, AssignedUserModel.Holder> onUnbindListener_epoxyGeneratedModel;
  private r0<AssignedUserModel2, AssignedUserModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
  private q0<AssignedUserModel2, AssignedUserModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * The builder setters delegate to the model setters so the change check in u6() always runs.
   */
  @Override
  public AssignedUserModelBuilder setIdText(CharSequence idText) {
    id(idText);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setAvatar(String avatar) {
    avatar(avatar);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setName(String name) {
    name(name);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setFirstName(String firstName) {
    firstName(firstName);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setLastName(String lastName) {
    lastName(lastName);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setEmail(String email) {
    email(email);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setStatus(String status) {
    status(status);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setStatusColor(int color) {
    statusColor(color);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setOnAvatarClick(Function0<Unit> onAvatarClick) {
    onAvatarClick(onAvatarClick);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setOnItemClick(Function0<Unit> onItemClick) {
    onItemClick(onItemClick);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setOnStatusClick(Function0<Unit> onStatusClick) {
    onStatusClick(onStatusClick);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setItemManager(ItemManager itemManager) {
    itemManager(itemManager);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setGroup(boolean group) {
    group(group);
    return this;
  }

  /**
   * Avatar, first name, last name, group, status and status color are stored through the base
   * class update methods, not by writing fields directly. They are read back through getters in
   * equals and hashCode.
   */
  public AssignedUserModel2 avatar(String avatar) {
    u6();
    super.updateAvatar(avatar);
    return this;
  }

  /**
   * The callbacks are compared with equals, so a new lambda on every build marks the row as
   * changed.
   */
  public AssignedUserModel2 onAvatarClick(Function0<Unit> onAvatarClick) {
    u6();
    this.onAvatarClick = onAvatarClick;
    return this;
  }

  public AssignedUserModel2 onItemClick(Function0<Unit> onItemClick) {
    u6();
    this.onItemClick = onItemClick;
    return this;
  }

  public AssignedUserModel2 onStatusClick(Function0<Unit> onStatusClick) {
    u6();
    this.onStatusClick = onStatusClick;
    return this;
  }

  public AssignedUserModel2 email(String email) {
    u6();
    this.email = email;
    return this;
  }

  public AssignedUserModel2 firstName(String firstName) {
    u6();
    super.updateFirstName(firstName);
    return this;
  }

  public AssignedUserModel2 group(boolean group) {
    u6();
    super.updateGroup(group);
    return this;
  }

  /**
   * Id setters skip u6() and use the base id storage.
   */
  public AssignedUserModel2 id(long id) {
    super.o6(id);
    return this;
  }

  public AssignedUserModel2 id(CharSequence idText) {
    super.p6(idText);
    return this;
  }

  public AssignedUserModel2 itemManager(ItemManager itemManager) {
    u6();
    this.itemManager = itemManager;
    return this;
  }

  public AssignedUserModel2 lastName(String lastName) {
    u6();
    super.updateLastName(lastName);
    return this;
  }

  public AssignedUserModel2 name(String name) {
    u6();
    this.name = name;
    return this;
  }

  public AssignedUserModel2 status(String status) {
    u6();
    super.updateStatus(status);
    return this;
  }

  /**
   * The color is an int and is compared by value.
   */
  public AssignedUserModel2 statusColor(int color) {
    u6();
    super.updateStatusColor(color);
    return this;
  }

  /**
   * Creates a fresh holder for each bound view.
   */
  @Override
  protected AssignedUserModel.Holder F6() {
    return new AssignedUserModel.Holder();
  }

  /**
   * The bind listener runs, then B6 reports the given message if the model changed during the
   * bind.
   */
  @Override
  public void D1(AssignedUserModel.Holder object, int position) {
    OnModelBoundListener<AssignedUserModel2, AssignedUserModel.Holder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, object, position);
    }
    B6("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed between being added to the controller and being bound.
   */
  @Override
  public void N5(EpoxyViewHolder holder, AssignedUserModel.Holder object, int position) {
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Routes the base id setters through the typed id methods.
   */
  @Override
  public EpoxyModel o6(long id) {
    id(id);
    return this;
  }

  @Override
  public EpoxyModel p6(CharSequence idText) {
    id(idText);
    return this;
  }

  /**
   * Base unbind cleanup happens before the unbind listener is notified.
   */
  @Override
  public void A6(AssignedUserModel.Holder object) {
    super.A6(object);
    OnModelUnboundListener<AssignedUserModel2, AssignedUserModel.Holder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, object);
    }
  }

  /**
   * After the base registration, c6 also registers this model with the controller.
   */
  @Override
  public void b6(EpoxyController controller) {
    super.b6(controller);
    c6(controller);
  }

  /**
   * The layout inflated for each assigned-user row.
   */
  @Override
  protected int h6() {
    return AppLayouts.application_assigned_user_item;
  }

  /**
   * Listeners count only as present or absent. Getter-backed fields are compared through their
   * getters because the base class stores them.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AssignedUserModel2)) return false;
    if (!super.equals(o)) return false;
    AssignedUserModel2 that = (AssignedUserModel2) o;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null) {
      return false;
    }
    if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
      return false;
    }
    if (email != null ? !email.equals(that.email) : that.email != null) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (getStatusColor() != that.getStatusColor()) {
      return false;
    }
    if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
      return false;
    }
    if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
      return false;
    }
    if (onStatusClick != null ? !onStatusClick.equals(that.onStatusClick) : that.onStatusClick != null) {
      return false;
    }
    if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
      return false;
    }
    if (isGroup() != that.isGroup()) {
      return false;
    }
    return true;
  }

  /**
   * This mirrors equals field for field. statusColor is added raw and group adds 1 or 0, so equal
   * models always hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
    result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
    result = 31 * result + (email != null ? email.hashCode() : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + getStatusColor();
    result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
    result = 31 * result + (onStatusClick != null ? onStatusClick.hashCode() : 0);
    result = 31 * result + (itemManager != null ? itemManager.hashCode() : 0);
    result = 31 * result + (isGroup() ? 1 : 0);
    return result;
  }

  /**
   * Callbacks are left out of the text, but itemManager is printed.
   */
  @Override
  public String toString() {
    return "AssignedUserModel_{" +
        "avatar=" + getAvatar() +
        ", name=" + name +
        ", firstName=" + getFirstName() +
        ", lastName=" + getLastName() +
        ", email=" + email +
        ", status=" + getStatus() +
        ", statusColor=" + getStatusColor() +
        ", itemManager=" + itemManager +
        ", group=" + isGroup() +
        "}" + super.toString();
  }
}
