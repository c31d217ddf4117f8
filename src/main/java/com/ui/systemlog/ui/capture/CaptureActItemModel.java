/*
 * Binds one capture row to the systemlog_capture_act_item layout and implements
 * CaptureModelBuilder, so each setter returns this model for chaining. addTo records the model
 * with debug validation, and the pre-bind and post-bind hooks then compare the current hashCode
 * with the one recorded. This is why every setter that writes a data field calls onMutation()
 * first, and why hashCode covers the image URL, image key, log source and click listener, plus
 * whether each lifecycle listener is set. On unbind, the base cleanup runs before the unbound
 * listener is told.
 */
package com.ui.systemlog.ui.capture;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for one capture row. Setters that change bound state call onMutation() first, and
 * equals/hashCode cover those fields so diffing sees the change.
 */
public class CaptureActItemModel extends CaptureItemModel implements GeneratedModel<CaptureItemModel.CaptureItemHolder>, CaptureModelBuilder {
    /**
     * The four listener fields count only by whether they are set, both in equals and in hashCode,
     * so two models holding different listener instances still compare equal.
     */
    private OnModelBoundListener<CaptureActItemModel, CaptureItemModel.CaptureItemHolder> boundListener;
    private OnModelUnboundListener<CaptureActItemModel, CaptureItemModel.CaptureItemHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<CaptureActItemModel, CaptureItemModel.CaptureItemHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<CaptureActItemModel, CaptureItemModel.CaptureItemHolder> visibilityListener;

    public CaptureActItemModel() {
        super();
    }

    @Override
    protected CaptureItemModel.CaptureItemHolder createNewHolder() {
        return new CaptureItemModel.CaptureItemHolder();
    }

    @Override
    public void handlePostBind(CaptureItemModel.CaptureItemHolder holder, int position) {
        // The bound listener runs before the check, so a change the listener makes to this model
        // is caught by the validation just after it.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CaptureItemModel.CaptureItemHolder object, int position) {
        // With debug validation on, a setter called after addTo changes hashCode away from the
        // value recorded when the model was added, and Epoxy throws with this message before
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * id and label go through the superclass setters, not onMutation(), so they are left to the base
     * class's own rules.
     */
    public CaptureActItemModel setId(long id) {
        // Epoxy matches rows across rebuilds by this id.
        super.id(id);
        return this;
    }

    public CaptureActItemModel setLabel(CharSequence label) {
        // The label is hashed into the model id, so two rows given the same label get the same id.
        super.id(label);
        return this;
    }

    public CaptureActItemModel setSpans(
        Number... spans
    ) {
        // The numbers are combined into a single id, so setSpans(1, 2) yields the same id on every
        // rebuild.
        super.id(spans);
        return this;
    }

    /**
     * onMutation() has to come before the assignment so a change made after the model was added is caught,
     * not silently drawn.
     */
    public CaptureActItemModel setLogSource(LogSource log) {
        onMutation();
        this.log = log;
        return this;
    }

    @Override
    public void unbind(CaptureItemModel.CaptureItemHolder object) {
        // Base cleanup runs first; only then does the unbound listener receive the holder.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public CaptureActItemModel setUrl(String url) {
        onMutation();
        this.imageUrl = url;
        return this;
    }

    public CaptureActItemModel setUrlId(String id) {
        onMutation();
        this.imageKey = id;
        return this;
    }

    public CaptureActItemModel setListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs before addWithDebugValidation, which stores the hashCode that
        // handlePreBind and handlePostBind later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof rejects null and every other model class, including CaptureItemModel2, before
        // the superclass comparison runs.
        if (!(o instanceof CaptureActItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CaptureActItemModel that = (CaptureActItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        if (imageKey != null ? !imageKey.equals(that.imageKey) : that.imageKey != null) {
            return false;
        }
        if (log != null ? !log.equals(that.log) : that.log != null) {
            return false;
        }

        // The click callback is compared with equals, which for a lambda that does not override it
        // means the same instance, so passing a new lambda on each build makes the model unequal
        // and rebinds it.
        return clickListener != null ? clickListener.equals(that.clickListener) : that.clickListener == null;
    }

    @Override
    public int hashCode() {
        // With every data field null and no listeners set, the result is super.hashCode() times 31
        // to the eighth power, wrapping on int overflow; a non-null imageUrl adds its hash times
        // 31 cubed, from the three later steps.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (imageKey != null ? imageKey.hashCode() : 0);
        result = 31 * result + (log != null ? log.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the three data fields are printed; the listeners and the click callback are left
        // out, and the base class text follows the closing brace.
        return "CaptureActItemModel_{" +
            "url=" + imageUrl +
            ", urlId=" + imageKey +
            ", log=" + log +
            "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This is the layout used when none is set explicitly on the model.
        return LayoutIds.systemlog_capture_act_item;
    }

}
