/*
 * Builds the Epoxy model for a setting row that shows a key/value pair, on top of
 * KeyValueItemModel. Builder calls for keyMapping, listener, clickable and both dividers call
 * onMutation before writing inherited state, while content and id only set Epoxy's id. The bind
 * hooks check state before binding and after the optional bound listener, and unbind tells the
 * optional unbound listener after the parent's cleanup. equals and hashCode compare the pair, the
 * click listener, both dividers and clickable.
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
import com.privovio.library.ui.base.ModelClickListener;
import kotlin.Pair;

/**
 * Epoxy model for a setting row that shows a key/value pair.
 */
public class SettingKeyMapModel extends KeyValueItemModel implements GeneratedModel<KeyValueItemModel.KeyValueItemHolder>, SettingKeyMapModelBuilder {
  /**
   * Optional callback for after each bind. Equality only checks whether it is set.
   */
  private OnModelBoundListener<SettingKeyMapModel, KeyValueItemModel.KeyValueItemHolder> onBindListener;

  private OnModelUnboundListener<SettingKeyMapModel, KeyValueItemModel.KeyValueItemHolder> onUnbindListener;

  private OnModelVisibilityChangedListener<SettingKeyMapModel, KeyValueItemModel.KeyValueItemHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<SettingKeyMapModel, KeyValueItemModel.KeyValueItemHolder> onVisibilityChangedListener;

  @Override
  public void handlePostBind(KeyValueItemModel.KeyValueItemHolder dataBindingHolder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the bound listener, so changes the listener makes are caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, KeyValueItemModel.KeyValueItemHolder holder, int position) {
    // Checks that nothing changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(KeyValueItemHolder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy capture the state the two bind checks compare against, after the parent registers
    // the model.
    addWithDebugValidation(controller);
  }

  @Override
  protected KeyValueItemHolder createNewHolder() {
    return new KeyValueItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.setting_map_key_item;
  }

  public SettingKeyMapModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Puts the text into Epoxy's CharSequence id, not into the displayed pair.
   */
  public SettingKeyMapModel setContent(CharSequence content) {
    super.id(content);
    return this;
  }

  /**
   * Stores the pair in the inherited content field. equals compares it with Pair.equals, which
   * compares both components, so ("Ctrl","S") equals a separately built ("Ctrl","S").
   */
  public SettingKeyMapModel setKeyMapping(Pair<String, String> keyMapping) {
    onMutation();
    this.content = keyMapping;
    return this;
  }

  /**
   * Stores the click listener directly. Equality uses its equals, so a new listener instance makes
   * the model differ.
   */
  public SettingKeyMapModel setListener2(ModelClickListener<KeyValueItemModel> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public SettingKeyMapModel withClickable(boolean clickable) {
    onMutation();
    super.setClickable(clickable);
    return this;
  }

  public SettingKeyMapModel withShowTopDivider(boolean showTopDivider) {
    onMutation();
    super.setShowTopDivider(showTopDivider);
    return this;
  }

  @Override
  public SettingKeyMapModel content(CharSequence content) {
    return setContent(content);
  }

  @Override
  public SettingKeyMapModel listener(ModelClickListener b1) {
    return setListener2(b1);
  }

  @Override
  public SettingKeyMapModel keyMapping(Pair value) {
    return setKeyMapping(value);
  }

  @Override
  public SettingKeyMapModel clickable(boolean value) {
    return withClickable(value);
  }

  @Override
  public SettingKeyMapModel showTopDivider(boolean value) {
    return withShowTopDivider(value);
  }

  /**
   * Implements the builder's showBottomDivider here itself, including the onMutation call, instead
   * of through a separate setter.
   */
  public SettingKeyMapModel showBottomDivider(boolean showBottomDivider) {
    onMutation();
    super.setShowBottomDivider(showBottomDivider);
    return this;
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
    if (!(o instanceof SettingKeyMapModel)) return false;
    if (!super.equals(o)) return false;

    SettingKeyMapModel that = (SettingKeyMapModel) o;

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
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (getShowTopDivider() != that.getShowTopDivider()) {
      return false;
    }
    if (getShowBottomDivider() != that.getShowBottomDivider()) {
      return false;
    }
    return getClickable() == that.getClickable();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (getShowTopDivider() ? 1 : 0);
    result = 31 * result + (getShowBottomDivider() ? 1 : 0);
    result = 31 * result + (getClickable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the pair and the click listener, then the parent's string.
    return "SettingKeyMapModel_{" +
        "content=" + content +
        ", listener=" + listener +
        ", showTopDivider=" + getShowTopDivider() +
        ", showBottomDivider=" + getShowBottomDivider() +
        ", clickable=" + getClickable() +
        "}" + super.toString();
  }
}
