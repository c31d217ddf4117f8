/*
 * Epoxy row model for one person in the search results. It holds a SimpleWorkerInfo and a click
 * callback and inflates cu_search_people_item. Every setter calls onMutation first so Epoxy can
 * reject changes after the model has been added. addTo records the state at adding time, and the
 * pre-bind and post-bind hooks check it has not changed since. equals and hashCode compare the
 * worker, the click callback and whether each listener field is set, which decides whether Epoxy
 * rebinds a row.
 */
package com.ui.chooseuser.ui.search;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.chooseuser.R;
import com.privovio.data.models.user.SimpleWorkerInfo;

import kotlin.Unit;

public class SearchUserModel extends SearchWorkerModel implements GeneratedModel<SearchWorkerModel.SearchWorkerHolder>, SearchUserModelBuilder {
    /**
     * Optional lifecycle callbacks. Only whether each one is null affects equals and hashCode.
     */
    private OnModelBoundListener<SearchUserModel, SearchWorkerModel.SearchWorkerHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchUserModel, SearchWorkerModel.SearchWorkerHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchUserModel, SearchWorkerModel.SearchWorkerHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchUserModel, SearchWorkerModel.SearchWorkerHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * onMutation must come before the write so a model already in a controller is stopped before
     * its state changes. Returns this for chaining.
     */
    public SearchUserModel setClickListener(kotlin.jvm.functions.Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected SearchWorkerModel.SearchWorkerHolder createNewHolder() {
        return new SearchWorkerModel.SearchWorkerHolder();
    }

    public SearchUserModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(SearchWorkerHolder object, int position) {
        OnModelBoundListener<SearchUserModel, SearchWorkerModel.SearchWorkerHolder> l0Var = this.onBindListener_epoxyGeneratedModel;
        if (l0Var != null) {
            l0Var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The id comes from hashing the char sequence, so equal sequences give equal ids.
     */
    public SearchUserModel id(CharSequence query) {
        super.id(query);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchWorkerHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(SearchWorkerHolder object) {
        // Base unbind runs before the listener is notified.
        super.unbind(object);
        OnModelUnboundListener<SearchUserModel, SearchWorkerModel.SearchWorkerHolder> p0Var = this.onUnbindListener_epoxyGeneratedModel;
        if (p0Var != null) {
            p0Var.onModelUnbound(this, object);
        }
    }

    @Override
    public SearchUserModelBuilder query(CharSequence query) {
        id(query);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model first, then records the baseline state that
        // validateStateHasNotChangedSinceAdded checks against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SearchUserModelBuilder onClickListener(kotlin.jvm.functions.Function0<Unit> clickListener) {
        setClickListener(clickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cu_search_people_item;
    }

    @Override
    public String toString() {
        return "SearchUserModel_{worker=" + this.worker + "}" + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        int result2 = result * 31;
        int result3 = 1;
        // Listeners only contribute whether they are set.
        int result4 = (((result2 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            result3 = 0;
        }
        int result5 = (((result4 + result3) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        SimpleWorkerInfo simpleWorkerInfo = this.worker;
        int result6 = (result5 + (simpleWorkerInfo != null ? simpleWorkerInfo.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<Unit> function0 = this.clickListener;
        return result6 + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchUserModel) || !super.equals(o)) {
            return false;
        }
        SearchUserModel that = (SearchUserModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        SimpleWorkerInfo simpleWorkerInfo = this.worker;
        if (simpleWorkerInfo == null ? that.worker != null : !simpleWorkerInfo.equals(that.worker)) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> function0 = this.clickListener;
        kotlin.jvm.functions.Function0<Unit> function02 = that.clickListener;
        if (function0 == null ? function02 != null : !function0.equals(function02)) {
            return false;
        }
        return true;
    }

    /**
     * Writes the worker field directly after the mutation check; toString, equals and hashCode
     * read the same field.
     */
    public SearchUserModel setWorkerInfo(SimpleWorkerInfo worker) {
        onMutation();
        this.worker = worker;
        return this;
    }

    @Override
    public SearchUserModelBuilder worker(SimpleWorkerInfo worker) {
        setWorkerInfo(worker);
        return this;
    }
}
