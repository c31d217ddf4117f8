/*
 * Defines the list-row model for one application entry, which keeps a logo, a name and a click
 * listener in fields it inherits. The builder-interface methods forward to the model's own
 * setters, and those setters call onMutation() before writing, so both entry points share one
 * mutation guard. Epoxy drives the life cycle. addTo() adds the model and records its hash code,
 * handlePreBind() and handlePostBind() check that hash again around binding, and unbind() notifies
 * an optional listener. Because those checks rest on hashCode(), equals() and hashCode() include
 * the logo, name and click listener.
 */
package com.privovio.application.ui.assignbyuser;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.application.AppLayouts;

public class ApplicationAssignViewModel extends AppItemModel
        implements GeneratedModel<AppItemModel.ViewHolder>, ApplicationAssignViewBuilder {
  /**
   * These are the four Epoxy callback slots. equals() and hashCode() only look at whether each one
   * is set, not at which object it holds.
   */
  private OnModelBoundListener<ApplicationAssignViewModel, AppItemModel.ViewHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ApplicationAssignViewModel, AppItemModel.ViewHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ApplicationAssignViewModel, AppItemModel.ViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ApplicationAssignViewModel, AppItemModel.ViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public ApplicationAssignViewBuilder withLogo(String logo) {
    logo(logo);
    return this;
  }

  @Override
  public ApplicationAssignViewBuilder setId(long id) {
    // Forwards to id(long). The builder name differs from the model setter, but both end in the
    // same base id storage.
    id(id);
    return this;
  }

  @Override
  public ApplicationAssignViewBuilder withName(String name) {
    name(name);
    return this;
  }

  @Override
  public ApplicationAssignViewBuilder withClickListener(View.OnClickListener clickListener) {
    clickListener(clickListener);
    return this;
  }

  public ApplicationAssignViewModel clickListener(View.OnClickListener clickListener) {
    // Every field setter calls onMutation() before writing, so a change to a model that is already added
    // is caught instead of silently changing a bound row.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Id setters skip onMutation() and go straight to the base class id storage.
   */
  public ApplicationAssignViewModel id(long id) {
    // Returns the concrete model type, so a chain started here keeps access to the other model
    // setters.
    super.id(id);
    return this;
  }

  public ApplicationAssignViewModel id(CharSequence idText) {
    // The base class hashes the text into the long id that Epoxy uses to key rows.
    super.id(idText);
    return this;
  }

  public ApplicationAssignViewModel logo(String logo) {
    onMutation();
    this.logo = logo;
    return this;
  }

  public ApplicationAssignViewModel name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  protected AppItemModel.ViewHolder createNewHolder() {
    return new AppItemModel.ViewHolder();
  }

  @Override
  public void handlePostBind(AppItemModel.ViewHolder object, int position) {
    // The field is read once into a local, so the null check and the call use the same listener.
    OnModelBoundListener<ApplicationAssignViewModel, AppItemModel.ViewHolder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a listener that edits the model is caught too. The
    // hash code recorded at add time must still match.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AppItemModel.ViewHolder object, int position) {
    // This runs before binding. A setter called after addTo() changes the hash recorded there, so
    // this throws when Epoxy's debug validation is on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void unbind(AppItemModel.ViewHolder object) {
    // The base unbind runs first, so the listener is told only after the base class has finished
    // with the holder.
    super.unbind(object);
    OnModelUnboundListener<ApplicationAssignViewModel, AppItemModel.ViewHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters here. The model is added first, and then addWithDebugValidation() records the
    // hash code that both bind checks later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // This is the row layout used when no other layout has been set on the model.
    return AppLayouts.application_app_assgn_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ApplicationAssignViewModel)) return false;
    if (!super.equals(o)) return false;
    ApplicationAssignViewModel that = (ApplicationAssignViewModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (logo != null ? !logo.equals(that.logo) : that.logo != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // The listener is compared with its own equals(). A listener that doesn't override equals,
    // such as a fresh lambda on each build, makes otherwise identical models differ, and the row
    // is rebound.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order as in equals(), using a factor of 31, and int overflow
    // just wraps. For example, take a super hash h with only logo set to "a" (hash 97): the result
    // is h·31^7 + 97·31^2.
    int result = super.hashCode();
    // Each listener slot adds 1 or 0, which matches equals() comparing only whether the slot is
    // set.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (logo != null ? logo.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ApplicationAssignView_{" +
        "logo=" + logo +
        ", name=" + name +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
