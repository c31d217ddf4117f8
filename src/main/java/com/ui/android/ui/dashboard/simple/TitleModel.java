/*
 * Epoxy model for a dashboard section title, rendered with the dashboard title layout. It carries
 * a title string resource, a start padding and a summary visibility flag. Builder methods forward
 * to apply* methods that call onMutation before writing, so a model already added to a controller
 * refuses changes. addTo records the model's state, and the pre-bind and post-bind hooks check
 * that it has not changed since. equals and hashCode also take in the inherited summary and click
 * listener, plus whether each lifecycle listener is set.
 */
package com.ui.android.ui.dashboard.simple;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;

public class TitleModel extends TextItemModel implements GeneratedModel<TextItemModel.TextItemHolder>, TitleModelBuilder {
  /**
   * Only whether each of these listeners is set affects equals and hashCode.
   */
  private OnModelBoundListener<TitleModel, TextItemHolder> boundListener;

  private OnModelUnboundListener<TitleModel, TextItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<TitleModel, TextItemHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<TitleModel, TextItemHolder> visibilityListener;

  @Override
  public TitleModel setShowSummary(boolean showSummary) {
    applyShowSummary(showSummary);
    return this;
  }

  @Override
  protected TextItemHolder createNewHolder() { return new TextItemHolder(); }

  /**
   * The bound listener runs before the hash check, so a listener that mutates the model is caught
   * in the same call.
   */
  @Override
  public void handlePostBind(TextItemHolder holder, int position) {
    if (this.boundListener != null)
      this.boundListener.onModelBound(this, holder, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made between adding the model and binding it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TitleModel setPaddingStart(int paddingStart) {
    applyPaddingStart(paddingStart);
    return this;
  }

  public TitleModel applyItemId(long id) {
    super.id(id);
    return this;
  }

  public TitleModel applyKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public TitleModel applyPaddingStart(int paddingLeft) {
    // paddingStart lands in the paddingLeft field. onMutation runs first, so a model that is
    // already built refuses the change.
    onMutation();
    this.paddingLeft = paddingLeft;
    return this;
  }

  public TitleModel applyShowSummary(boolean summaryVisible) {
    onMutation();
    this.summaryVisible = summaryVisible;
    return this;
  }

  public TitleModel applyTitleRes(int value) {
    onMutation();
    // The title resource goes through the superclass setter and is read back with getTitleRes.
    super.setTitleRes(value);
    return this;
  }

  @Override
  public void unbind(TextItemHolder object) {
    super.unbind(object);
    if (this.unboundListener != null)
      this.unboundListener.onModelUnbound(this, object);
  }

  @Override
  public TitleModel setKey(CharSequence key) {
    applyKey(key);
    return this;
  }

  /**
   * The model must be added first; addWithDebugValidation then records the state that the bind
   * hooks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof TitleModel)) {
      return false;
    }
    if (!super.equals(o))
      return false;
    TitleModel that = (TitleModel)o;
    if ((this.boundListener == null) != (that.boundListener == null))
      return false;
    if ((this.unboundListener == null) != (that.unboundListener == null))
      return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null))
      return false;
    if ((this.visibilityListener == null) != (that.visibilityListener == null))
      return false;
    // Title resource ids and padding compare as plain ints. The summary uses null-safe equals, so
    // a null summary matches only another null summary.
    if (getTitleRes() != that.getTitleRes())
      return false;
    if (this.paddingLeft != that.paddingLeft)
      return false;
    if (this.summary != null) {
      if (!this.summary.equals(that.summary))
        return false;
    } else if (that.summary != null) {
      return false;
    }
    if (this.summaryVisible != that.summaryVisible)
      return false;
    // The click listener is compared last and decides the result: equal listeners, or both null,
    // give true.
    if (this.clickListener != null) {
      if (this.clickListener.equals(that.clickListener))
        return true;
    } else if (that.clickListener == null) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same fields as equals. For example, if only summaryVisible changes, its step
    // moves by 1, and the one multiplication by 31 for the click listener step makes the final
    // hash differ by 31.
    int result = super.hashCode();
    result = 31 * result + ((this.boundListener != null) ? 1 : 0);
    result = 31 * result + ((this.unboundListener != null) ? 1 : 0);
    result = 31 * result + ((this.visibilityStateListener != null) ? 1 : 0);
    result = 31 * result + ((this.visibilityListener != null) ? 1 : 0);
    result = 31 * result + getTitleRes();
    result = 31 * result + this.paddingLeft;
    result = 31 * result + ((this.summary != null) ? this.summary.hashCode() : 0);
    result = 31 * result + (this.summaryVisible ? 1 : 0);
    result = 31 * result + ((this.clickListener != null) ? this.clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    applyItemId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    applyKey(key);
    return this;
  }

  @Override
  public String toString() {
    // The summary is printed, but the click listener is not.
    return "TitleModel_{titleRes=" + getTitleRes() + ", paddingStart=" + this.paddingLeft + ", summary=" + this.summary + ", showSummary=" + this.summaryVisible + "}" + super
      .toString();
  }

  @Override
  public TitleModel titleRes(int value) {
    applyTitleRes(value);
    return this;
  }

  @Override
  protected int getDefaultLayout() { return R.layout.dashboard_title_item; }
}
