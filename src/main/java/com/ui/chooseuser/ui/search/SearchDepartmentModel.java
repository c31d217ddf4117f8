/*
 * Epoxy row model for one department in the search results. It holds a Department and a click
 * callback and inflates cu_search_department_item. Every setter calls onMutation before writing,
 * so Epoxy can refuse a change once the model sits in a controller. addTo records the model's
 * state at that point, and handlePreBind and handlePostBind check the model still matches it.
 * equals and hashCode cover the base state, the department and the click callback, but only
 * whether each listener field is set; Epoxy's diff uses them to decide whether a row must be
 * rebound.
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
import com.privovio.data.models.user.Department;

import kotlin.Unit;

public class SearchDepartmentModel extends SearchDepartmentBaseModel implements GeneratedModel<SearchDepartmentBaseModel.SearchDepartmentHolder>, SearchDepartmentModelBuilder {
    /**
     * Optional Epoxy lifecycle callbacks. Equality and hashing look only at whether each one is
     * null, never at which object it is.
     */
    private OnModelBoundListener<SearchDepartmentModel, SearchDepartmentBaseModel.SearchDepartmentHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchDepartmentModel, SearchDepartmentBaseModel.SearchDepartmentHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchDepartmentModel, SearchDepartmentBaseModel.SearchDepartmentHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchDepartmentModel, SearchDepartmentBaseModel.SearchDepartmentHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Returns this so calls can chain. onMutation runs before the write, so a model already added
     * to a controller is rejected before it changes.
     */
    public SearchDepartmentModel setClickListener(kotlin.jvm.functions.Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected SearchDepartmentBaseModel.SearchDepartmentHolder createNewHolder() {
        return new SearchDepartmentBaseModel.SearchDepartmentHolder();
    }

    /**
     * The department is kept by the base class's updateDepartment rather than a field written
     * here. getDepartment reads it back for equals, hashCode and toString.
     */
    public SearchDepartmentModel setDepartment(Department department) {
        onMutation();
        super.updateDepartment(department);
        return this;
    }

    @Override
    public SearchDepartmentModelBuilder department(Department department) {
        setDepartment(department);
        return this;
    }

    public SearchDepartmentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(SearchDepartmentHolder object, int position) {
        OnModelBoundListener<SearchDepartmentModel, SearchDepartmentBaseModel.SearchDepartmentHolder> l0Var = this.onBindListener_epoxyGeneratedModel;
        if (l0Var != null) {
            l0Var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Builds the id from a char sequence, so two rows given equal sequences get the same id and
     * the diff cannot tell them apart.
     */
    public SearchDepartmentModel id(CharSequence query) {
        super.id(query);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchDepartmentHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(SearchDepartmentHolder object) {
        // Base cleanup runs first; the optional unbind listener is called only after it.
        super.unbind(object);
        OnModelUnboundListener<SearchDepartmentModel, SearchDepartmentBaseModel.SearchDepartmentHolder> p0Var = this.onUnbindListener_epoxyGeneratedModel;
        if (p0Var != null) {
            p0Var.onModelUnbound(this, object);
        }
    }

    @Override
    public SearchDepartmentModelBuilder query(CharSequence query) {
        id(query);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model must first be added to the controller. addWithDebugValidation then records the
        // baseline that the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SearchDepartmentModelBuilder onClickListener(kotlin.jvm.functions.Function0<Unit> clickListener) {
        setClickListener(clickListener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.cu_search_department_item;
    }

    @Override
    public String toString() {
        return "SearchDepartmentModel_{department=" + getDepartment() + "}" + super.toString();
    }

    @Override
    public int hashCode() {
        // Folds in the base hash, a 0 or 1 for each listener field, then the department and the
        // click callback, multiplying by 31 between steps. Example: with a base hash of 0 and
        // everything null the result is 0; setting only the click callback makes the result
        // exactly that callback's hashCode.
        int result = super.hashCode();
        int result2 = result * 31;
        int result3 = 1;
        // Listeners only contribute whether they are set.
        int result4 = (((result2 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            result3 = 0;
        }
        int result5 = (((result4 + result3) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        Department department = getDepartment();
        int result6 = (result5 + (department != null ? department.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<Unit> function0 = this.clickListener;
        return result6 + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchDepartmentModel) || !super.equals(o)) {
            return false;
        }
        SearchDepartmentModel that = (SearchDepartmentModel) o;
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
        Department department = getDepartment();
        if (department == null ? that.getDepartment() != null : !department.equals(that.getDepartment())) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> function0 = this.clickListener;
        kotlin.jvm.functions.Function0<Unit> function02 = that.clickListener;
        if (function0 == null ? function02 != null : !function0.equals(function02)) {
            return false;
        }
        return true;
    }
}
