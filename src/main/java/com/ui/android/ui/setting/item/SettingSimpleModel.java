/*
 * Builds the Epoxy model for a plain text setting row on top of TextItemModel. key, listener and
 * both dividers go through setters that call onMutation first, while content and id only set
 * Epoxy's id. The bind hooks check for changes before binding and again after the optional bound
 * listener, and unbind tells the optional unbound listener after the parent's cleanup. Equality
 * covers the text, the click listener and both dividers.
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

/**
 * Epoxy model for a plain setting row.
 */
public class SettingSimpleModel extends TextItemModel implements GeneratedModel<TextItemModel.TextItemHolder>, SettingSimpleModelBuilder {
  /**
   * Optional callback for after each bind. equals and hashCode only check whether it is set.
   */
  private OnModelBoundListener<SettingSimpleModel, TextItemModel.TextItemHolder> onBindListener;

  private OnModelUnboundListener<SettingSimpleModel, TextItemModel.TextItemHolder> onUnbindListener;

  private OnModelVisibilityChangedListener<SettingSimpleModel, TextItemModel.TextItemHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<SettingSimpleModel, TextItemModel.TextItemHolder> onVisibilityChangedListener;

  @Override
  public void handlePostBind(TextItemModel.TextItemHolder dataBindingHolder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the bound listener, so mutations made during binding are reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TextItemModel.TextItemHolder holder, int position) {
    // Checks that the model did not change between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(TextItemHolder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the parent's registration, Epoxy records the state the bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected TextItemHolder createNewHolder() {
    return new TextItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.setting_simple_item;
  }

  public SettingSimpleModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Turns the text into Epoxy's id. It does not change the row's text.
   */
  public SettingSimpleModel setContent(CharSequence content) {
    super.id(content);
    return this;
  }

  /**
   * Stores the key as the row text via setText; the getText value is what equality uses.
   */
  public SettingSimpleModel setKey(String key) {
    onMutation();
    super.setText(key);
    return this;
  }

  /**
   * Assigns the click listener field directly. equals compares listeners with equals, so a
   * different instance means a different model.
   */
  public SettingSimpleModel setListener2(ModelClickListener<TextItemModel> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Marks the model as mutated, then sets the top divider flag that equals and hashCode read.
   */
  public SettingSimpleModel withShowTopDivider(boolean showTopDivider) {
    onMutation();
    super.setShowTopDivider(showTopDivider);
    return this;
  }

  @Override
  public SettingSimpleModel content(CharSequence content) {
    return setContent(content);
  }

  @Override
  public SettingSimpleModel listener(ModelClickListener b1) {
    return setListener2(b1);
  }

  @Override
  public SettingSimpleModel key(String key) {
    return setKey(key);
  }

  @Override
  public SettingSimpleModel showTopDivider(boolean value) {
    return withShowTopDivider(value);
  }

  /**
   * The builder's bottom-divider setter, written here directly with its own onMutation call.
   */
  public SettingSimpleModel showBottomDivider(boolean showBottomDivider) {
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
    if (!(o instanceof SettingSimpleModel)) return false;
    if (!super.equals(o)) return false;

    SettingSimpleModel that = (SettingSimpleModel) o;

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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (getShowTopDivider() ? 1 : 0);
    result = 31 * result + (getShowBottomDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the text under the label content, then the listener, the dividers and the parent's
    // string.
    return "SettingSimpleModel_{" +
        "content=" + getText() +
        ", listener=" + listener +
        ", showTopDivider=" + getShowTopDivider() +
        ", showBottomDivider=" + getShowBottomDivider() +
        "}" + super.toString();
  }
}
