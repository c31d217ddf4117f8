/*
 * A list row model for a template that holds a name, a checked flag and a click listener. Values
 * are set through chained setters that call onMutation before writing, and the builder-interface
 * methods and id overrides delegate to those setters. equals and hashCode cover the same three
 * values plus whether each lifecycle listener is set. The bind hooks compare that state with what
 * addTo recorded, so the setters belong before the model is added.
 */
package com.privovio.policy.ui.holidaygroup.detail.template;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.policy.PolicyLayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TemplateModel extends TemplateItemModel implements GeneratedModel<TemplateItemModel.ViewHolder>, TemplateModelBuilder {
  /**
   * Lifecycle listeners; equals and hashCode look only at whether each one is set, not at which
   * instance it is.
   */
  private OnModelBoundListener<TemplateModel, ViewHolder> boundListener;

  private OnModelUnboundListener<TemplateModel, ViewHolder> unboundListener;

  private OnModelVisibilityChangedListener<TemplateModel, ViewHolder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<TemplateModel, ViewHolder> visibilityStateChangedListener;

  /**
   * Writes through the superclass setter rather than a field, so isChecked() is what equals,
   * hashCode and toString read back.
   */
  public TemplateModel checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public TemplateModel clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override
  public void handlePostBind(ViewHolder holder, int position) {
    OnModelBoundListener<TemplateModel, ViewHolder> boundListenerLocal = boundListener;
    if (boundListenerLocal != null) {
      boundListenerLocal.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught here too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewHolder holder, int position) {
    // Checks, before any view is touched, that no setter ran after addTo recorded the model's
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls super.id rather than this.id, because the id(long) override below delegates here and
   * would otherwise call itself.
   */
  public TemplateModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The text goes to the base id(CharSequence), so it becomes the model's id rather than a stored
   * field, and equals and toString never see it directly.
   */
  public TemplateModel nameText(CharSequence nameText) {
    super.id(nameText);
    return this;
  }

  public TemplateModel name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(ViewHolder holder) {
    super.unbind(holder);
    // Read into a local once, so the null check and the call use the same reference.
    OnModelUnboundListener<TemplateModel, ViewHolder> unboundListenerLocal = unboundListener;
    if (unboundListenerLocal != null) {
      unboundListenerLocal.onModelUnbound(this, holder);
    }
  }

  @Override
  public TemplateModelBuilder setNameText(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public TemplateModelBuilder setName(String name) {
    name(name);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller, then records the state that the bind hooks later compare
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TemplateModelBuilder setClickListener(Function0 clickListener) {
    clickListener(clickListener);
    return this;
  }

  @Override
  public TemplateModelBuilder withChecked(boolean checked) {
    checked(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TemplateModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TemplateModel that = (TemplateModel) o;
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (isChecked() != that.isChecked()) {
      return false;
    }
    // Listeners compare with their own equals, so a lambda that doesn't override it matches only
    // itself.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return PolicyLayoutIds.policy_holiday_group_template_item;
  }

  @Override
  public int hashCode() {
    // Folds each field in with the 31 multiplier. For example, a base hash of 1 with only the
    // bound listener set gives 31*1+1 = 32 after the first step. It covers every field that equals
    // checks, so the bind-time checks notice changes.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (isChecked() ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public String toString() {
    // Leaves out the click listener and the lifecycle listeners, then appends the base model's
    // text.
    return "TemplateModel_{"
        + "name=" + name
        + ", checked=" + isChecked()
        + "}"
        + super.toString();
  }
}
