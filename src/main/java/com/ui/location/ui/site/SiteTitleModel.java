/*
 * Epoxy list model that draws a site name row with the location_site_title_item layout and a
 * NameHolder. Setters call onMutation before changing the name or id. addTo registers the model
 * and records its state, and the pre- and post-bind hooks check that the state is unchanged since
 * then. equals and hashCode combine the superclass result, whether each listener is set, and the
 * name; Epoxy diffs rows on these.
 */
package com.ui.location.ui.site;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

public class SiteTitleModel extends SiteNameModel
    implements GeneratedModel<SiteNameModel.NameHolder>, SiteTitleModelBuilder {
  /**
   * These four bind and visibility callbacks count only as set or unset in equals and hashCode, so
   * swapping one non-null listener for another does not make the model differ.
   */
  private OnModelBoundListener<SiteTitleModel, SiteNameModel.NameHolder> bindListener;
  private OnModelUnboundListener<SiteTitleModel, SiteNameModel.NameHolder> afterBindListener;
  private OnModelVisibilityStateChangedListener<SiteTitleModel, SiteNameModel.NameHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<SiteTitleModel, SiteNameModel.NameHolder> visibilityListener;

  @Override
  protected NameHolder createNewHolder() {
    return new NameHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.location_site_title_item;
  }

  @Override
  public void handlePostBind(NameHolder object, int position) {
    OnModelBoundListener<SiteTitleModel, SiteNameModel.NameHolder> boundListener = bindListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    // Runs after the bound listener, so a listener that changes the model during binding is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SiteNameModel.NameHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SiteTitleModel setId(long id) {
    super.id(id);
    return this;
  }

  public SiteTitleModel setTitleSequence(CharSequence value) {
    // Sets the model's Epoxy id from the text key; no title is stored.
    super.id(value);
    return this;
  }

  public SiteTitleModel setName(String name) {
    // onMutation comes before the assignment, so a change it rejects after the model is added
    // leaves the name untouched.
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(NameHolder object) {
    // Superclass cleanup runs first; the unbound listener, if set, then gets the same holder.
    super.unbind(object);
    OnModelUnboundListener<SiteTitleModel, SiteNameModel.NameHolder> unboundListener = afterBindListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SiteTitleModelBuilder setIdText(CharSequence idText) {
    setTitleSequence(idText);
    return this;
  }

  @Override
  public SiteTitleModelBuilder setTitle(String s) {
    setName(s);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model must be in the controller before its state is recorded for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SiteTitleModel)) return false;
    if (!super.equals(o)) return false;
    SiteTitleModel that = (SiteTitleModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((afterBindListener == null) != (that.afterBindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Two null names match; a null and a non-null name do not.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (afterBindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // Example: super.hashCode() of 1, no listeners and name "a" (hash 97) goes 31, 961, 29791,
    // 923521, then 923521*31+97 = 28629248.
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel<NameHolder> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel<NameHolder> id(CharSequence key) {
    setTitleSequence(key);
    return this;
  }

  @Override
  public String toString() {
    return "SiteTitleModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }
}
