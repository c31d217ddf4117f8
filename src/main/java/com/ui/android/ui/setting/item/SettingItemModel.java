/*
 * Builds the Epoxy model for a setting row on top of IconTipItemModel, adding Epoxy's
 * generated-model hooks and a fluent builder. Each builder call (key, tip, iconRes,
 * showTopDivider, clickListener) goes to a setter that calls onMutation before it writes inherited
 * state, so Epoxy can spot changes made after the model joined a controller. Binding runs in a
 * fixed order: handlePreBind checks state, handlePostBind fires the optional bound listener and
 * then checks again, and unbind tells the optional unbound listener after the parent's unbind.
 * equals and hashCode cover the displayed fields so Epoxy's diffing can tell when a row must be
 * rebound.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a setting row with a tip and an icon.
 */
public class SettingItemModel extends IconTipItemModel implements GeneratedModel<IconTipItemModel.IconTipItemHolder>, SettingItemModelBuilder {
  /**
   * Optional callback for after each bind. Equality and hashing look only at whether it is set,
   * not at which listener it is.
   */
  private OnModelBoundListener<SettingItemModel, IconTipItemModel.IconTipItemHolder> onBindListener;

  private OnModelUnboundListener<SettingItemModel, IconTipItemModel.IconTipItemHolder> onUnbindListener;

  private OnModelVisibilityChangedListener<SettingItemModel, IconTipItemModel.IconTipItemHolder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<SettingItemModel, IconTipItemModel.IconTipItemHolder> onVisibilityChangedListener;

  @Override
  public void handlePostBind(IconTipItemModel.IconTipItemHolder dataBindingHolder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the listener, so a listener that mutates the model is reported with the bind-call
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, IconTipItemModel.IconTipItemHolder holder, int position) {
    // Compares the current state with the state captured when the model was added, before any view
    // work happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(IconTipItemHolder holder) {
    // The parent's cleanup runs first, and only then is the optional unbound listener told.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent registers the model, Epoxy captures the state that both bind-time checks
    // compare against.
    addWithDebugValidation(controller);
  }

  /**
   * Stores the key as the title, which equals, hashCode and toString read. For example,
   * key("Language") makes getTitle() return "Language" and toString print content=Language.
   */
  public SettingItemModel setKey(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  protected IconTipItemHolder createNewHolder() {
    return new IconTipItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.setting_item;
  }

  /**
   * Sets Epoxy's numeric id without calling onMutation.
   */
  public SettingItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes the text to Epoxy's CharSequence id, so content is the row's id and never reaches the
   * title. content("pin") and id("pin") give the same id.
   */
  public SettingItemModel setContent(CharSequence content) {
    super.id(content);
    return this;
  }

  public SettingItemModel setShowTopDivider2(boolean showTopDivider) {
    onMutation();
    super.setShowTopDivider(showTopDivider);
    return this;
  }

  public SettingItemModel setTip2(String tip) {
    onMutation();
    super.setTip(tip);
    return this;
  }

  public SettingItemModel setIconRes2(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  /**
   * Writes the callback straight into the inherited listener field. equals compares it with
   * equals, so a new lambda instance on each build counts as a change.
   */
  public SettingItemModel setClickListener(Function0<Unit> click) {
    onMutation();
    this.listener = click;
    return this;
  }

  @Override
  public SettingItemModel content(CharSequence value) {
    return setContent(value);
  }

  @Override
  public SettingItemModel iconRes(int value) {
    return setIconRes2(value);
  }

  @Override
  public SettingItemModel tip(String value) {
    return setTip2(value);
  }

  @Override
  public SettingItemModel clickListener(Function0<Unit> value) {
    return setClickListener(value);
  }

  @Override
  public SettingItemModel key(String value) {
    return setKey(value);
  }

  @Override
  public SettingItemModel showTopDivider(boolean value) {
    return setShowTopDivider2(value);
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
    if (!(o instanceof SettingItemModel)) return false;
    if (!super.equals(o)) return false;

    SettingItemModel that = (SettingItemModel) o;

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
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (getShowTopDivider() != that.getShowTopDivider()) {
      return false;
    }
    if (getShowBottomDivider() != that.getShowBottomDivider()) {
      return false;
    }
    if (getTip() != null ? !getTip().equals(that.getTip()) : that.getTip() != null) {
      return false;
    }
    return getIconRes() == that.getIconRes();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (getShowTopDivider() ? 1 : 0);
    result = 31 * result + (getShowBottomDivider() ? 1 : 0);
    result = 31 * result + (getTip() != null ? getTip().hashCode() : 0);
    result = 31 * result + (getIconRes());
    return result;
  }

  @Override
  public String toString() {
    // Prints the title under the label content, then appends the parent's own string.
    return "SettingItemModel_{" +
        "content=" + getTitle() +
        ", showTopDivider=" + getShowTopDivider() +
        ", showBottomDivider=" + getShowBottomDivider() +
        ", tip=" + getTip() +
        ", iconRes=" + getIconRes() +
        "}" + super.toString();
  }
}
