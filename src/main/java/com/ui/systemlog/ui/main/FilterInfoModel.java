/*
 * An Epoxy model that passes a title, a FilterItem, a content string and an optional delete
 * callback to a FilterInfoView, which it builds in code. The required setters reject null and mark
 * a bit in assignedAttributes, and addTo throws unless item, title and content were all set. Each
 * setter calls onMutation before storing, so Epoxy can flag changes made after the model was
 * added. A first bind pushes all four values to the view. A rebind against a previous model pushes
 * only the ones that differ, and the callback is compared only by whether it is present.
 */
package com.ui.systemlog.ui.main;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.log.FilterItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FilterInfoModel extends com.airbnb.epoxy.EpoxyModel<FilterInfoView> implements GeneratedModel<FilterInfoView> {
    /**
     * Bit 0 records title, bit 1 item and bit 2 content as set; addTo reads these bits.
     */
    private final BitSet assignedAttributes;
    /**
     * The four listener slots count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener<FilterInfoModel, FilterInfoView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FilterInfoModel, FilterInfoView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FilterInfoModel, FilterInfoView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FilterInfoModel, FilterInfoView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private String title;
    private FilterItem item;
    private String content;
    /**
     * Optional: setDelListener accepts null, and unbind clears the view's copy.
     */
    private Function1<? super FilterItem,  Unit> delListener;

    public FilterInfoModel() {
        super();
        this.assignedAttributes = new BitSet(4);
        this.delListener = null;
    }

    @Override
    public void bind(FilterInfoView object) {
        super.bind(object);
        object.bindFilter(this.item);
        object.setTitle(this.title);
        object.setDelListener(this.delListener);
        object.setContent(this.content);
    }

    @Override
    public void bind(FilterInfoView object, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof FilterInfoModel)) {
            this.bind(object);
            return;
        }
        FilterInfoModel that = (FilterInfoModel)epoxyModel;
        super.bind(object);
        if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
            object.bindFilter(this.item);
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            object.setTitle(this.title);
        }
        // Function objects are compared only by presence, so replacing one non-null listener with
        // another does not call setDelListener on this path.
        if ((this.delListener == null) != (that.delListener == null)) {
            object.setDelListener(this.delListener);
        }
        if (this.content != null ? !this.content.equals(that.content) : that.content != null) {
            object.setContent(this.content);
        }
    }

    @Override
    protected FilterInfoView buildView(ViewGroup parent) {
        FilterInfoView v = new FilterInfoView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public int getSpanSize(int viewType, int spanCount, int position) {
        return viewType;
    }

    /**
     * Sets bit 2 and calls onMutation before assigning, so a change made after the model was added
     * is caught.
     */
    public FilterInfoModel setContent(String content) {
        if (content == null) {
            throw new IllegalArgumentException("content cannot be null");
        }
        this.assignedAttributes.set(2);
        this.onMutation();
        this.content = content;
        return this;
    }

    /**
     * Unlike the other setters it accepts null and sets no bit, which leaves the listener optional
     * for addTo.
     */
    public FilterInfoModel setDelListener(Function1<? super FilterItem,  Unit> delListener) {
        this.onMutation();
        this.delListener = delListener;
        return this;
    }

    @Override
    public void handlePostBind(FilterInfoView object, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindDelClick();
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FilterInfoView object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public FilterInfoModel id(long id) {
        super.id(id);
        return this;
    }

    public FilterInfoModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Required: sets bit 1; a model without it fails in addTo.
     */
    public FilterInfoModel setItem(FilterItem item) {
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.assignedAttributes.set(1);
        this.onMutation();
        this.item = item;
        return this;
    }

    /**
     * Required: sets bit 0; null throws at once instead of at addTo.
     */
    public FilterInfoModel setTitle(String title) {
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.assignedAttributes.set(0);
        this.onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void unbind(FilterInfoView object) {
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setDelListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for item");
        }
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for title");
        }
        if (!this.assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for content");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FilterInfoModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterInfoModel that = (FilterInfoModel)o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }
        if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
            return false;
        }
        if (this.content != null ? !this.content.equals(that.content) : that.content != null) {
            return false;
        }
        return (this.delListener == null) == (that.delListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
        result = 31 * result + (this.delListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        return "FilterInfoViewModel_{title_String=" + this.title + ", item_FilterItem=" + this.item + ", content_String=" + this.content + "}" + super.toString();
    }
}
