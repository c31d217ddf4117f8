/*
 * Epoxy model for one row of the list_item_env layout. It adds builder setters, change tracking
 * and equality to EnvItemModel, and Epoxy uses these to diff rows. Each setter that alters name,
 * checked or the click callback calls onMutation() first, and both bind hooks recheck the model's
 * state, so a model must not change once it is added to a controller. EnvItemBuilder's setters
 * delegate to the update and setId methods and return the same object. equals and hashCode cover
 * the row content plus which listeners are present, so rows that compare equal need no rebinding.
 */
package com.privovio.login.ui.company.env;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.login.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EnvItemModel2 extends EnvItemModel implements GeneratedModel<EnvItemModel.Holder>, EnvItemBuilder {
  /**
   * Listener called after each bind; only whether it is set counts toward equality.
   */
  private OnModelBoundListener<EnvItemModel2, Holder> bindListener;
  private OnModelUnboundListener<EnvItemModel2, Holder> unbindListener;
  private OnModelVisibilityStateChangedListener<EnvItemModel2, Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EnvItemModel2, Holder> visibilityChangedListener;

  @Override
  public void handlePostBind(EnvItemModel.Holder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    // Runs after the bind listener, so a change made by the listener or during binding is caught
    // against the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EnvItemModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_env;
  }

  public EnvItemModel2 updateOnClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public EnvItemModel2 setIdLong(long id) {
    super.id(id);
    return this;
  }

  public EnvItemModel2 setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  public EnvItemModel2 updateChecked(boolean isChecked) {
    onMutation();
    this.checked = isChecked;
    return this;
  }

  public EnvItemModel2 updateName(CharSequence name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(EnvItemModel.Holder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public EnvItemBuilder setId(CharSequence id) {
    setIdText(id);
    return this;
  }

  @Override
  public EnvItemBuilder setName(CharSequence name) {
    updateName(name);
    return this;
  }

  @Override
  public EnvItemBuilder setChecked(boolean isChecked) {
    updateChecked(isChecked);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation records the model's state for the
    // later bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EnvItemModel2)) return false;
    if (!super.equals(o)) return false;
    EnvItemModel2 that = (EnvItemModel2) o;
    // Listeners are compared only by whether each is set, so two models with different non-null
    // bind listeners still count as equal.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (checked != that.checked) return false;
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is result = 31 * result + term, following equals field by field; a listener adds 1
    // when set and 0 otherwise, so equal models always hash alike.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
    return result;
  }

  @Override
  protected com.privovio.login.ui.company.env.EnvItemModel.Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    setIdText(id);
    return this;
  }

  /**
   * Takes a raw Function0 and stores it through updateOnClick, so it counts as a mutation like the
   * other setters.
   */
  @Override
  public EnvItemBuilder setOnClickListener(Function0 onClick) {
    updateOnClick(onClick);
    return this;
  }

  @Override
  public String toString() {
    return "EnvItemModel_{" +
        "name=" + name +
        ", isChecked=" + checked +
        "}" + super.toString();
  }
}
