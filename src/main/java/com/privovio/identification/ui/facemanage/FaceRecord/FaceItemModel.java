/*
 * Wraps one registered face image as an Epoxy list row, holding its URL, image name and click
 * action and choosing the face item layout. Callers fill it through the UserFaceModelBuilder
 * methods, which forward to setters that call onMutation() before writing. Epoxy then drives
 * addTo, the pre- and post-bind hooks and unbind. Those hooks compare the model against the state
 * recorded when it was added, and equals and hashCode decide when a row must be rebound.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.identification.LayoutRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for one registered face image, built on {@link FaceImageModel}.
 */
public class FaceItemModel extends FaceImageModel
    implements GeneratedModel<FaceImageModel.FaceImageHolder>, UserFaceModelBuilder {
  /**
   * Lifecycle listeners; equals and hashCode look only at whether each one is set, never at which
   * instance it is.
   */
  private OnModelBoundListener<FaceItemModel, FaceImageModel.FaceImageHolder> onBindListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<FaceItemModel, FaceImageModel.FaceImageHolder> onUnbindListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FaceItemModel, FaceImageModel.FaceImageHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FaceItemModel, FaceImageModel.FaceImageHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public UserFaceModelBuilder url(String url) {
    // Forwards to the setter so builder chains and direct setter calls go through the same
    // mutation check.
    setUrl(url);
    return this;
  }

  public FaceItemModel setUrl(String imageUrl) {
    // Epoxy's onMutation rejects changes to a model that was already added to a controller while
    // debug validation is on; calling it first means a rejected change never reaches the field.
    this.onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  @Override
  public UserFaceModelBuilder imgId(String imgId) {
    setImgId(imgId);
    return this;
  }

  public FaceItemModel setImgId(String imageUrl) {
    this.onMutation();
    // The img id is kept as the parent's image name, which equals, hashCode and toString read back
    // through getImageName.
    super.setImageName(imageUrl);
    return this;
  }

  @Override
  public UserFaceModelBuilder clickListener(Function0<Unit> clickListener) {
    setClickListener(clickListener);
    return this;
  }

  public FaceItemModel setClickListener(Function0<Unit> clickListener) {
    this.onMutation();
    // clickListener takes part in equals, so replacing it with an object not equal to the old one
    // counts as a change and makes Epoxy rebind the row.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public UserFaceModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    setSpanSize(spanSizeOverride);
    return this;
  }

  public FaceItemModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Hands the callback to Epoxy's own spanSizeOverride; the callback is not part of equals or
    // hashCode here.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller; addWithDebugValidation then records its hash,
    // which the bind hooks later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FaceItemModel id(long id) {
    // Narrows the return type so id calls chain without a cast.
    super.id(id);
    return this;
  }

  @Override
  public FaceItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserFaceModelBuilder setSpanSizeOverride(CharSequence key) {
    // The key becomes the model id, exactly as id(key) would set it; no span size is touched.
    id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutRes.identification_face_model;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder view, FaceImageModel.FaceImageHolder object,
      int position) {
    // Throws if the current hash differs from the one recorded in addTo, which means a setter ran
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FaceImageModel.FaceImageHolder object, int position) {
    // The bound listener runs after the bind itself, and the second check catches a bind or
    // listener that changed the model.
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FaceImageModel.FaceImageHolder object) {
    // The parent unbind runs before the listener is handed the holder.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FaceItemModel)) return false;
    if (!super.equals(o)) return false;
    FaceItemModel that = (FaceItemModel) o;
    // Two models whose listeners are both non-null compare equal here even when the listeners
    // differ.
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getImageName() != null ? !getImageName().equals(that.getImageName()) : that.getImageName() != null) {
      return false;
    }
    // Timestamps are compared by value; no setter in this model writes it.
    if (getTimestamp() != that.getTimestamp()) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order as equals with the usual 31 multiplier, so models that
    // are equal also hash equal, which the add-time check depends on.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getImageName() != null ? getImageName().hashCode() : 0);
    // Folds the 64-bit timestamp into an int by xoring its high and low halves, e.g. 0x100000001
    // gives high 1 and low 1, and the cast leaves 0.
    result = 31 * result + (int) (getTimestamp() ^ (getTimestamp() >>> 32));
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels the parent's values with the builder names url, imgId and registerTime, then appends
    // the parent's own text.
    return "UserFaceModel_{"
        + "url=" + getImageUrl()
        + ", imgId=" + getImageName()
        + ", registerTime=" + getTimestamp()
        + "}"
        + super.toString();
  }

  @Override
  protected FaceImageHolder createNewHolder() {
    // Epoxy asks for a new holder for each view it creates; its type matches the GeneratedModel
    // type parameter.
    return new FaceImageHolder();
  }


}
