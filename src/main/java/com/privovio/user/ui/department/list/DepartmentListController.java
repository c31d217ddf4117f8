/*
 * Epoxy controller that flattens a DepartmentNode tree into rows: each root first, then the
 * children of every expanded node depth first, ending with one divider. setDepartments opens the
 * ancestors of every checked or expanded node, so those nodes are visible, and then requests a
 * build. A check change on a row goes to the callback, and a tap on a row toggles its expansion;
 * both trigger a rebuild that reads the changed nodes.
 */
package com.privovio.user.ui.department.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.ui.model.DividerModel;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListController extends EpoxyController {
    interface DepartmentCheckCallback {
        void onCheckedChanged(DepartmentNode node, boolean checked);
    }

    private DepartmentCheckCallback mCallback;
    private List<DepartmentNode> departments;

    public DepartmentListController(DepartmentCheckCallback callback) {
        mCallback = callback;
    }

    /**
     * Each row is keyed by its department id, so ids should be unique across the tree for Epoxy's
     * diffing. The arrow shows only on non-leaf nodes.
     */
    private void buildModel(final DepartmentNode node){
        Department department = node.getDepartment();
        DepartmentModelBuilder builder = new DepartmentModelBuilder();
        builder.checked(node.isChecked());
        builder.expand(node.isExpand());
        builder.node(node);
        builder.showArrow(!node.isLeaf());
        builder.id(department.getId());
        builder.department(department);
        builder.checkedChangeListener(new DepartmentModel.CheckedListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        // The callback runs before the rebuild, so the fragment can set the node's
                        // checked flag that the new model reads.
                        mCallback.onCheckedChanged(node, isChecked);
                        requestModelBuild();
                    }
                });
        builder.clickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag in place; the rebuild then adds or drops this node's
                        // child rows in showStaffs.
                        boolean isExpand = node.isExpand();
                        node.setExpand(!isExpand);
                        requestModelBuild();
                    }
                });
        builder.addTo(this);
    }

    /**
     * Walks every descendant, so a checked node at any depth opens all of its ancestors.
     */
    private void loopDepartInitExpand(DepartmentNode node) {
        if (node.isLeaf()) {
            return;
        }
        ArrayList<DepartmentNode> children = node.getChildren();
        if (children != null && !children.isEmpty()) {
            for (DepartmentNode child : children) {
                setParentExpand(child);
                loopDepartInitExpand(child);
            }
        }
    }

    /**
     * Climbs while the current node is checked or expanded. Example: for root A > B > C with C
     * checked, C sets B expanded; B is now expanded, so it sets A; A has no parent, so the climb
     * stops.
     */
    private void setParentExpand(DepartmentNode node) {
        if (node == null) {
            return;
        }
        if (node.getParent() != null) {
            if (node.isChecked() || node.isExpand()) {
                node.getParent().setExpand(true);
                setParentExpand(node.getParent());
            }
        }
    }

    /**
     * Leaf and collapsed nodes add nothing. An expanded node adds each child row followed by that
     * child's own expanded subtree, which keeps pre-order.
     */
    private void showStaffs(DepartmentNode node) {
        if (node.isLeaf()) {
            return;
        }
        if (node.isExpand()) {
            ArrayList<DepartmentNode> children = node.getChildren();
            if (children != null && !children.isEmpty()) {
                for (DepartmentNode child : children) {
                    buildModel(child);
                    showStaffs(child);
                }
            }
        }
    }

    @Override
    protected void buildModels() {
        for (DepartmentNode node : departments) {
            // Only nodes without a parent start a walk, so non-root entries in the list are
            // reached only through their parent and get no duplicate row.
            if (node.getParent() == null) {
                buildModel(node);
                showStaffs(node);
            }
        }
        EpoxyModel<View> dividerModel = new DividerModel();
        // A fixed id keeps the trailing divider stable across rebuilds.
        dividerModel.id("space1");
        dividerModel.addTo(this);
    }

    public void setDepartments(List<DepartmentNode> departments) {
        // The list must not be null. It is kept by reference, so later node changes show on the
        // next build.
        this.departments = departments;
        for (DepartmentNode node : departments ) {
            setParentExpand(node);
            loopDepartInitExpand(node);
        }
        requestModelBuild();
    }
}
