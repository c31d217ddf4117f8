/*
 * Builds an Epoxy search row on ActionTextItem, inflating uum_search_item. The only field this
 * class sets is a Kotlin no-argument clickListener, which clickListener forwards to
 * setClickListener. onMutation runs before that write, so Epoxy can reject changes once the model
 * is in a controller. addTo records the model's hash, and the bind hooks compare against it.
 * equals and hashCode compare the four lifecycle listeners by presence, and getTitleRes and
 * clickListener by value.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SearchModelBuilderImpl extends ActionTextItem implements GeneratedModel<ActionTextItem.ActionTextItemHolder>, SearchModelBuilder {
    /**
     * These four listeners count in equals and hashCode only as null or non-null.
     */
    private OnModelVisibilityStateChangedListener<SearchModelBuilderImpl, ActionTextItemHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SearchModelBuilderImpl, ActionTextItemHolder> visibilityChangedListener;
    private OnModelBoundListener<SearchModelBuilderImpl, ActionTextItemHolder> bindListener;
    private OnModelUnboundListener<SearchModelBuilderImpl, ActionTextItemHolder> unbindListener;

    /**
     * clickListener is compared with equals. Whether a fresh lambda passed on each build counts as
     * a change depends on that object's equals.
     */
    public SearchModelBuilderImpl setClickListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected ActionTextItemHolder createNewHolder() {
        return new ActionTextItemHolder();
    }

    /**
     * Notifies bindListener if set, then checks the hash against the addTo baseline.
     */
    @Override
    public void handlePostBind(ActionTextItemHolder object, int position) {
        OnModelBoundListener<SearchModelBuilderImpl, ActionTextItemHolder> listener = bindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Reports changes made after addTo but before the row is bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ActionTextItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls super.id so the id(long) override below does not recurse.
     */
    public SearchModelBuilderImpl setIdNumber(long id) {
        super.id(id);
        return this;
    }

    /**
     * idText and id(CharSequence) both end here.
     */
    public SearchModelBuilderImpl setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    /**
     * Base unbind runs first, then unbindListener is notified.
     */
    @Override
    public void unbind(ActionTextItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<SearchModelBuilderImpl, ActionTextItemHolder> listener = unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
    @Override
    public SearchModelBuilder idText(CharSequence id) {
        setIdText(id);
        return this;
    }

    /**
     * Adds the model, then records its hash for both bind checks.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SearchModelBuilder clickListener(Function0<Unit> clickListener) {
        setClickListener(clickListener);
        return this;
    }

    /**
     * getTitleRes is inherited and not set by this class, yet it still takes part in the
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchModelBuilderImpl)) return false;
        if (!super.equals(o)) return false;
        SearchModelBuilderImpl that = (SearchModelBuilderImpl) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (getTitleRes() != that.getTitleRes()) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.uum_search_item;
    }

    /**
     * Example: with a base hash of 0, no listeners, title resource R and a null clickListener, the
     * steps give 0, then R, then 31*R.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + getTitleRes();
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        setIdNumber(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence idText) {
        setIdText(idText);
        return this;
    }

    /**
     * Prints only the title resource; clickListener does not appear.
     */
    @Override
    public String toString() {
        return "SearchModel_{" +
                "titleRes=" + getTitleRes() +
                "}" + super.toString();
    }}
