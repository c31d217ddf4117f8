/*
 * Builds the Epoxy model for a setting row with a switch, on top of SwitchItemModel. key,
 * listener, checked and showTopDivider go through setters that call onMutation before writing
 * inherited state, while content and id only set Epoxy's id. Binding checks state before and after
 * the optional bound listener, and unbind tells the optional unbound listener after the parent's
 * cleanup. Equality covers the title, checked state, top divider and switch listener, but not the
 * bottom divider.
 */
package com.ui.android.ui.setting.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;

/**
 * Epoxy model for a setting row with a switch.
 */
public class SettingSwitchModel extends SwitchItemModel implements GeneratedModel<SwitchItemModel.SwitchItemHolder>, SettingSwitchModelBuilder {
  /**
   * Optional callback for after each bind. Only whether it is set affects equality.
   */
  private OnModelBoundListener<SettingSwitchModel, SwitchItemModel.SwitchItemHolder> onBindListener;

  private OnModelUnboundListener<SettingSwitchModel, SwitchItemModel.SwitchItemHolder> onUnbindListener;

  private OnModelVisibilityChangedListener<SettingSwitchModel, SwitchItemModel.SwitchItemHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<SettingSwitchModel, SwitchItemModel.SwitchItemHolder> onVisibilityChangedListener;

  @Override
  public void handlePostBind(SwitchItemModel.SwitchItemHolder dataBindingHolder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the bound listener, so changes made while binding are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SwitchItemModel.SwitchItemHolder holder, int position) {
    // Checks that nothing changed between addTo and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(SwitchItemHolder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy capture the state that the bind checks compare against, after the parent
    // registers the model.
    addWithDebugValidation(controller);
  }

  @Override
  protected SwitchItemHolder createNewHolder() {
    return new SwitchItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.setting_switch_item;
  }

  public SettingSwitchModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sends the text to Epoxy's id and leaves the title alone.
   */
  public SettingSwitchModel setContent(CharSequence content) {
    super.id(content);
    return this;
  }

  /**
   * The key becomes the switch row's title, which equality and toString read.
   */
  public SettingSwitchModel setKey(String key) {
    onMutation();
    super.setTitle(key);
    return this;
  }

  /**
   * Passes the listener to the parent's setListener, while equals and hashCode read the inherited
   * listener field.
   */
  public SettingSwitchModel setListener2(SwitchListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * Records the mutation, then sets the checked state that equality compares.
   */
  public SettingSwitchModel setChecked5(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public SettingSwitchModel setShowTopDivider4(boolean showTopDivider) {
    onMutation();
    super.setShowTopDivider(showTopDivider);
    return this;
  }

  @Override
  public SettingSwitchModel content(CharSequence content) {
    return setContent(content);
  }

  @Override
  public SettingSwitchModel listener(SwitchListener listener) {
    return setListener2(listener);
  }

  @Override
  public SettingSwitchModel checked(boolean checked) {
    return setChecked5(checked);
  }

  @Override
  public SettingSwitchModel key(String key) {
    return setKey(key);
  }

  @Override
  public SettingSwitchModel showTopDivider(boolean value) {
    return setShowTopDivider4(value);
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel id(CharSequence t) {
    return setContent(t);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SettingSwitchModel)) return false;
    if (!super.equals(o)) return false;

    SettingSwitchModel that = (SettingSwitchModel) o;

    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getShowTopDivider() != that.getShowTopDivider()) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getShowTopDivider() ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the title under the label content, along with checked, the divider and the listener,
    // then the parent's string.
    return "SettingSwitchModel_{" +
        "content=" + getTitle() +
        ", checked=" + getChecked() +
        ", showTopDivider=" + getShowTopDivider() +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
