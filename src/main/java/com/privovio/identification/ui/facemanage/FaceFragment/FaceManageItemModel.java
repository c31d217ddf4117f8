/*
 * Concrete Epoxy row model for a face result. Its fluent setters fill the fields that the abstract
 * model binds, and equality and hashing over those fields let Epoxy tell changed rows from
 * unchanged ones. The setters guard against changes after the model has been added. addTo
 * registers the model with debug validation, and the pre- and post-bind hooks check that its state
 * still matches what it was when added. Optional bind and unbind listeners fire around the view
 * lifecycle.
 */
package com.privovio.identification.ui.facemanage.FaceFragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.facepp.FaceManageResult;
import com.privovio.identification.LayoutRes;
import com.privovio.library.ui.base.ModelClickListener;

public class FaceManageItemModel extends FaceManageModel implements GeneratedModel<FaceManageModel.ViewHolder> {
    /**
     * These four lifecycle listeners take part in equals and hashCode only by whether they are
     * set, not by which listener they are.
     */
    private OnModelBoundListener<FaceManageItemModel, FaceManageModel.ViewHolder> onBindListener;
    private OnModelUnboundListener<FaceManageItemModel, FaceManageModel.ViewHolder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<FaceManageItemModel, FaceManageModel.ViewHolder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FaceManageItemModel, FaceManageModel.ViewHolder> onVisibilityChangedListener;

    @Override
    protected FaceManageModel.ViewHolder createNewHolder() {
        return new FaceManageModel.ViewHolder();
    }

    @Override
    public void handlePostBind(FaceManageModel.ViewHolder holder, int position) {
        // Runs after the view is bound. The listener is read into a local once, and the model is
        // then validated again, so a change made during binding, including one made by the
        // listener, is caught.
        OnModelBoundListener<FaceManageItemModel, FaceManageModel.ViewHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holderProps, FaceManageModel.ViewHolder holder, int position) {
        // Fails if the model changed between addTo and binding, the window in which it must stay
        // fixed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public FaceManageItemModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    public FaceManageItemModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public FaceManageItemModel setItem(FaceManageResult item) {
        // onMutation is called before every write, so a change to a model already added to a
        // controller is rejected instead of silently shown.
        onMutation();
        this.result = item;
        return this;
    }

    public FaceManageItemModel setItemListener(ModelClickListener<FaceManageModel> listener) {
        onMutation();
        this.itemListener = listener;
        return this;
    }

    public FaceManageItemModel setKey(String keyword) {
        onMutation();
        this.key = keyword;
        return this;
    }

    @Override
    public void unbind(FaceManageModel.ViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<FaceManageItemModel, FaceManageModel.ViewHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the moment it is added, giving the later validate calls
        // something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }
        if (!(o instanceof FaceManageItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FaceManageItemModel that = (FaceManageItemModel) o;
        // Presence-only check: two models that both have a bind listener are equal here even if
        // the listeners differ.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // The data fields compare with equals, and two nulls count as equal. A differing item,
        // click listener or search key makes Epoxy treat the row as changed and bind it again.
        if (this.result != null) {
            if (!this.result.equals(that.result)) {
                return false;
            }
        } else if (that.result != null) {
            return false;
        }
        if (this.listener != null) {
            if (!this.listener.equals(that.listener)) {
                return false;
            }
        } else if (that.listener != null) {
            return false;
        }
        if (this.itemListener != null) {
            if (!this.itemListener.equals(that.itemListener)) {
                return false;
            }
        } else if (that.itemListener != null) {
            return false;
        }
        if (this.key != null) {
            return this.key.equals(that.key);
        } else {
            return that.key == null;
        }

    }

    @Override
    protected int getDefaultLayout() {
        return LayoutRes.uum_face_manage_item;
    }

    /**
     * Both id overloads go through the fluent setters, which pass the value to the base id.
     */
    @Override
    public FaceManageItemModel id(long id) {
        setIdLong(id);
        return this;
    }

    @Override
    public FaceManageItemModel id(CharSequence key) {
        setIdText(key);
        return this;
    }

    @Override
    public int hashCode() {
        int i;
        // Mirrors equals field for field with a multiply-by-31 chain, so equal models hash alike.
        // The key's hash, or 0 when the key is null, is added last without a further multiply.
        int hashCode = ((((((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.result != null ? this.result.hashCode() : 0)) * 31) + (this.listener != null ? this.listener.hashCode() : 0)) * 31) + (this.itemListener != null ? this.itemListener.hashCode() : 0)) * 31;
        if (this.key != null) {
            i = this.key.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "FaceManageModel_{item=" + this.result + ", listener=" + this.listener + ", itemListener=" + this.itemListener + ", key=" + this.key + "}" + super.toString();
    }

}
