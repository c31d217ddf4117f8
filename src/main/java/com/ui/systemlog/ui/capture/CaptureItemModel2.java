/*
 * Binds one capture log row to the systemlog_capture_item layout through CaptureLogModel's holder.
 * Like the act item model, it guards its fields with onMutation() and checks, with debug
 * validation on, that hashCode has not changed between addTo and binding. Its data fields are the
 * image URL, a right-margin flag, the log source and the click listener. It has no image key and
 * does not implement CaptureModelBuilder, so its setters are chained only through this concrete
 * type.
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

public class CaptureItemModel2 extends CaptureLogModel implements GeneratedModel<CaptureLogModel.CaptureViewHolder> {
    /**
     * Listeners matter only for whether they are set: equals compares their nullness, and hashCode
     * adds 1 or 0 for each.
     */
    private OnModelBoundListener<CaptureItemModel2, CaptureLogModel.CaptureViewHolder> boundListener;
    private OnModelUnboundListener<CaptureItemModel2, CaptureLogModel.CaptureViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<CaptureItemModel2, CaptureLogModel.CaptureViewHolder> visibilityStateListener;
    private OnModelVisibilityChangedListener<CaptureItemModel2, CaptureLogModel.CaptureViewHolder> visibilityListener;

    public CaptureItemModel2() {
        super();
    }

    @Override
    protected CaptureLogModel.CaptureViewHolder createNewHolder() {
        return new CaptureLogModel.CaptureViewHolder();
    }

    @Override
    public void handlePostBind(CaptureLogModel.CaptureViewHolder holder, int position) {
        // The bound listener runs first, so any change it makes to the model is caught by the
        // following validation.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CaptureLogModel.CaptureViewHolder object, int position) {
        // Before binding, and with debug validation on, a hashCode that differs from the one
        // recorded in addTo makes Epoxy throw with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public CaptureItemModel2 setId(long id) {
        // Epoxy matches this row across rebuilds by this id.
        super.id(id);
        return this;
    }

    public CaptureItemModel2 setLabel(CharSequence label) {
        // The label is hashed into the id, so equal labels give equal ids.
        super.id(label);
        return this;
    }

    /**
     * Each field setter calls onMutation() before writing, which stops edits after the model has been
     * added to the controller.
     */
    public CaptureItemModel2 setLogSource(LogSource log) {
        onMutation();
        this.log = log;
        return this;
    }

    public CaptureItemModel2 setMarginRight(boolean marginRight) {
        onMutation();
        // Equality compares this flag directly, and hashCode adds it as 1 or 0, so flipping it
        // alone makes the model unequal and rebinds the row.
        this.showRightMargin = marginRight;
        return this;
    }

    @Override
    public void unbind(CaptureLogModel.CaptureViewHolder object) {
        // Base cleanup runs before the unbound listener sees the holder.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public CaptureItemModel2 setUrl(String url) {
        onMutation();
        this.imageUrl = url;
        return this;
    }

    public CaptureItemModel2 setListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the current hashCode after super.addTo; no setter may run
        // after this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof rejects null and every other model type, including CaptureActItemModel.
        if (!(o instanceof CaptureItemModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CaptureItemModel2 that = (CaptureItemModel2) o;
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
        // Compared as a primitive, with no null case to handle.
        if (showRightMargin != that.showRightMargin) {
            return false;
        }
        if (log != null ? !log.equals(that.log) : that.log != null) {
            return false;
        }

        return clickListener != null ? clickListener.equals(that.clickListener) : that.clickListener == null;
    }

    @Override
    public int hashCode() {
        // With every object field null, no listeners set and showRightMargin true, the result is
        // super.hashCode() times 31 to the eighth power plus 961: the margin's 1 is multiplied by
        // 31 once for each of the two later steps.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (showRightMargin ? 1 : 0);
        result = 31 * result + (log != null ? log.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and the click callback are not printed; the base class text is appended after
        // the brace.
        return "CaptureItemModel_{" +
            "url=" + imageUrl +
            ", marginRight=" + showRightMargin +
            ", log=" + log +
            "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // This is the layout used when none is set explicitly on the model.
        return LayoutIds.systemlog_capture_item;
    }

}
