/*
 * Epoxy list-item model for one Application row: it holds an application and a click callback set
 * through chained setters, inflates the application_list_item layout into a new Holder, and
 * reports bind and unbind to optional listeners. Epoxy checks the model at several points: each
 * setter calls onMutation before writing, addTo records the model through addWithDebugValidation,
 * and the pre-bind and post-bind hooks compare against that record. So every property belongs
 * before the model is added to a controller, and a later change is reported with a message naming
 * the stage where it was seen.
 */
package com.privovio.application.ui.list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.application.AppLayouts;
import com.privovio.data.models.idp.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ApplicationItemModel extends BaseApplicationItemModel implements GeneratedModel<BaseApplicationItemModel.Holder>, ApplicationItemModelBuilder {
  /**
   * The four listeners count only by presence in equals and hashCode, so replacing one non-null
   * listener with another leaves the model equal.
   */
  private OnModelBoundListener<ApplicationItemModel, BaseApplicationItemModel.Holder> boundListener;

  private OnModelUnboundListener<ApplicationItemModel, BaseApplicationItemModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<ApplicationItemModel, BaseApplicationItemModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ApplicationItemModel, BaseApplicationItemModel.Holder> visibilityChangedListener;

  @Override
  public ApplicationItemModelBuilder withId(long id) {
    setId(id);
    return this;
  }

  public ApplicationItemModel application(Application application) {
    // onMutation runs before the field write, so Epoxy can refuse the change while the model still
    // holds its old state.
    onMutation();
    this.application = application;
    return this;
  }

  public ApplicationItemModel setOnClickListener(Function0<kotlin.Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return AppLayouts.application_list_item;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes the model is reported with the
    // "during the bind call" message.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder boundObject, int position) {
    // Catches a change made after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo first attaches the model, then addWithDebugValidation records its state for the
    // bind-time checks.
    addWithDebugValidation(controller);
  }

  public ApplicationItemModel setId(long id) {
    super.id(id);
    return this;
  }

  public ApplicationItemModel setStringId(java.lang.CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads end in super.id through setId or setStringId, so Epoxy's id() and the
    // builder's withId store the id the same way.
    return setId(id);
  }

  @Override
  public EpoxyModel id(java.lang.CharSequence id) {
    return setStringId(id);
  }

  @Override
  public ApplicationItemModelBuilder withOnClickListener(Function0<Unit> clickListener) {
    setOnClickListener(clickListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ApplicationItemModel)) return false;
    if (!super.equals(o)) return false;
    ApplicationItemModel that = (ApplicationItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    Application application = this.application;
    // application and clickListener use their own equals, so a new click function object on every
    // rebuild makes the model unequal unless its equals says otherwise.
    if (application != null ? !application.equals(that.application) : that.application != null) {
      return false;
    }
    Function0<kotlin.Unit> clickListener = this.clickListener;
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match the presence check in equals; with only boundListener
    // set, this step gives 31 * h + 1 and the next three give 31 * previous + 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (application != null ? application.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the application, followed by the base model's own text.
    return "ApplicationModel_{"
        + "application=" + application
        + "}"
        + super.toString();
  }

  @Override
  public ApplicationItemModelBuilder withApplication(Application application) {
    application(application);
    return this;
  }
}
