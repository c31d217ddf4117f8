/*
 * Builds the Epoxy list model for the title row of a log detail screen, on top of
 * ExpandableLogItemModel and its ExpandableItemHolder. The LogDetailModelBuilder methods forward
 * to fluent setters that return this class. Most of those setters call onMutation before storing
 * the value on the parent class, so that a change made after the model was added to a controller
 * is detected. The bind hooks check that the model did not change before or during binding, and
 * they notify an optional bound or unbound listener. equals and hashCode cover the shown state so
 * that Epoxy's diffing can tell when this row needs rebinding.
 */
package com.ui.systemlog.ui.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.library.ui.base.ModelClickListener;

public class LogDetailTitleModel extends ExpandableLogItemModel
        implements GeneratedModel<ExpandableLogItemModel.ExpandableItemHolder>, LogDetailModelBuilder {
    /**
     * equals and hashCode only look at whether each of these four listeners is set, never at which
     * instance is held.
     */
    private OnModelBoundListener<LogDetailTitleModel, ExpandableLogItemModel.ExpandableItemHolder> boundListener;
    private OnModelUnboundListener<LogDetailTitleModel, ExpandableLogItemModel.ExpandableItemHolder> unbindListener;
    private OnModelVisibilityChangedListener<LogDetailTitleModel, ExpandableLogItemModel.ExpandableItemHolder> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<LogDetailTitleModel, ExpandableLogItemModel.ExpandableItemHolder> visibilityStateListener;

    @Override
    public void handlePostBind(ExpandableLogItemModel.ExpandableItemHolder object, int position) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        OnModelBoundListener<LogDetailTitleModel, ExpandableLogItemModel.ExpandableItemHolder> epoxyListener = this.boundListener;
        if (epoxyListener != null) {
            epoxyListener.onModelBound(this, object, position);
        }
        // The check runs after the bound listener, so a listener that changes the model during
        // binding is reported with this message.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ExpandableLogItemModel.ExpandableItemHolder object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected ExpandableLogItemModel.ExpandableItemHolder createNewHolder() {
        return new ExpandableLogItemModel.ExpandableItemHolder();
    }

    @Override
    public void unbind(ExpandableLogItemModel.ExpandableItemHolder object) {
        // The parent unbinds first, and only then is the optional unbound listener told, with the
        // same holder.
        super.unbind(object);
        OnModelUnboundListener<LogDetailTitleModel, ExpandableLogItemModel.ExpandableItemHolder> epoxyListener = this.unbindListener;
        if (epoxyListener != null) {
            epoxyListener.onModelUnbound(this, object);
        }
    }

    @Override
    public LogDetailModelBuilder setExpanded(boolean expanded) {
        // The builder name maps to setExpand, which calls onMutation before writing the inherited
        // expanded flag.
        return setExpand(expanded);
    }

    @Override
    public LogDetailModelBuilder setTimeZone(String timeZone) {
        // The time zone string is passed to setTitle5, so it is stored through the parent's
        // setTitle and becomes what getTitle returns.
        return setTitle5(timeZone);
    }

    @Override
    public LogDetailModelBuilder setSubtitle(String subtitle) {
        // The subtitle is stored through the parent's setDesc, so it is what getDesc returns and
        // what equals compares as desc.
        return setDesc2(subtitle);
    }

    @Override
    public LogDetailModelBuilder setLogType(int logType) {
        // The log type integer is stored as the parent's indent level, which equals and hashCode
        // then compare.
        return setLevel(logType);
    }

    @Override
    public LogDetailModelBuilder setTitle(CharSequence title) {
        // The title goes to description, which only sets the model id from the text and does not
        // change getTitle.
        return description(title);
    }

    @Override
    public LogDetailModelBuilder setCallback(ModelClickListener callback) {
        return setListener(callback);
    }

    public LogDetailTitleModel setDesc2(String desc) {
        // onMutation runs before the write, so a change made after the model was added fails the
        // later state check.
        this.onMutation();
        super.setDesc(desc);
        return this;
    }

    public LogDetailTitleModel setExpand(boolean expand) {
        this.onMutation();
        this.expanded = expand;
        return this;
    }

    public LogDetailTitleModel setModelId(long modelId) {
        // This changes only the model id; unlike the other setters it does not call onMutation
        // here.
        super.id(modelId);
        return this;
    }

    public LogDetailTitleModel description(CharSequence description) {
        super.id(description);
        return this;
    }

    public LogDetailTitleModel setLevel(int level) {
        this.onMutation();
        super.setIndentLevel(level);
        return this;
    }

    public LogDetailTitleModel setListener(ModelClickListener<ExpandableLogItemModel> listener) {
        this.onMutation();
        super.setClickHandler(listener);
        return this;
    }

    public LogDetailTitleModel setTitle5(String title) {
        this.onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The parent registers the model with the controller first, and then the debug validation
        // is recorded against that controller.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogDetailTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LogDetailTitleModel that = (LogDetailTitleModel) o;

        // This only compares whether each listener is set: two models with different non-null
        // listeners are still equal on this point.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if (expanded != that.expanded) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getDesc() != null ? !getDesc().equals(that.getDesc()) : that.getDesc() != null) {
            return false;
        }
        // The click handler is compared with equals, so a new handler object without its own
        // equals makes two otherwise identical rows unequal.
        if (getClickHandler() != null ? !getClickHandler().equals(that.getClickHandler()) : that.getClickHandler() != null) {
            return false;
        }

        return getIndentLevel() == that.getIndentLevel();
    }

    @Override
    protected int getDefaultLayout() {
        // This row is inflated from a layout resource, unlike the key/value and filter rows, which
        // build their views in code.
        return LayoutIds.layout_log_detail_title;
    }

    @Override
    public int hashCode() {
        // The value folds each field into the parent hash with the factor 31 and in the same order
        // as equals. For example, with all listeners null and expanded true, the first five steps
        // turn h into h·31⁵ + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
        result = 31 * result + (getClickHandler() != null ? getClickHandler().hashCode() : 0);
        result = 31 * result + getIndentLevel();
        return result;
    }

    @Override
    public EpoxyModel id(long modelId) {
        // Both id overloads go through the fluent setters, so the caller gets this model type back
        // for chaining.
        return setModelId(modelId);
    }

    @Override
    public EpoxyModel id(CharSequence description) {
        return description(description);
    }

    @Override
    public String toString() {
        // The string lists the displayed fields and then the parent's own description; the
        // listeners are left out.
        return "LogDetailTitleModel_{" +
                "expand=" + expanded +
                ", title=" + getTitle() +
                ", desc=" + getDesc() +
                ", listener=" + getClickHandler() +
                ", level=" + getIndentLevel() +
                "}" + super.toString();
    }
}
