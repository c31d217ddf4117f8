/*
 * Builds the location list from the current building nodes: one row per building and, under each
 * expanded building, one checkable row per child. Expansion state lives on the BuildingNode
 * objects themselves; a building tap flips it, reports it through the callback and rebuilds. Check
 * state comes from the status map passed to setData. Checkbox and click events are only forwarded
 * to the callback, so a new check state appears only after another setData and build.
 */
package com.privovio.user.ui.chooselocation;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.building.BuildingNode;

import java.util.HashMap;
import java.util.List;

public class ChooseLocationController extends EpoxyController {

    /**
     * May be null. Every event handler checks it, so events arriving before setCallback are
     * dropped.
     */
    private Callback mCallback;
    private List<BuildingNode> mData;
    /**
     * Maps child id to its checked flag. It must be non-null whenever an expanded building is
     * built, because getCheckStatus reads it without a check.
     */
    private HashMap<String, Boolean> mStatusMap;


    private void addDoorModels() {
        // A null or empty list builds no rows.
        if (mData == null || mData.isEmpty()) return;
        int size = mData.size();

        for (int i = 0; i < size; i++) {
            BuildingNode node = mData.get(i);
            ChooseLocationBuildingItemModel building = new ChooseLocationBuildingItemModel();
            building.setIdText(node.getId());
            // Only the first building (i == 0) gets the top divider.
            building.setShowTopDivider(i == 0);
            building.setBuilding(node);
            building.setClickListener(v -> {
                // Flips the flag on the shared node, so the rebuild below sees the new state
                // without waiting for setData.
                boolean expanded = !node.isExpanded();
                node.setExpanded(expanded);
                if (mCallback != null) {
                    mCallback.onNodeExpanded(node.getId(), expanded);
                }
                requestModelBuild();
            });
            building.addTo(this);
            // Children are added only for expanded buildings; collapsed ones contribute just their
            // own row.
            if (!node.isExpanded()) continue;

            for (final BuildingNode doorNode : node.getChildren()) {
                ChooseLocationFloorItemModel doorItemModel = new ChooseLocationFloorItemModel();

                // Children missing from the status map start unchecked.
                doorItemModel.setIsCheck(getCheckStatus(doorNode));
                doorItemModel.setIdText(doorNode.getId());
                doorItemModel.setFloor(doorNode);
                doorItemModel.setCheckedChangeListener(check -> {
                    if (mCallback != null) {
                        mCallback.onChildChecked(doorNode.getId(), check);
                    }
                });
                doorItemModel.setCallback(() -> {
                    if (mCallback != null) {
                        mCallback.onChildClicked(doorNode.getId());
                    }
                });
                doorItemModel.addTo(this);
            }

        }
    }

    private Boolean getCheckStatus(BuildingNode doorNode) {
        Boolean aBoolean = mStatusMap.get(doorNode.getId());
        // A missing entry maps to false; otherwise the stored flag is returned. Example: a map
        // holding only {"A": true} gives true for A and false for B.
        return aBoolean == null ? false : aBoolean;
    }


    @Override
    protected void buildModels() {
        addDoorModels();
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Stores the references only. Callers must call requestModelBuild for the rows to change.
     */
    public void setData(List<BuildingNode> data, HashMap<String, Boolean> statusMap) {
        this.mData = data;
        this.mStatusMap = statusMap;
    }

    public interface Callback {
        void onChildClicked(String locationId);

        void onChildChecked(String locationId, boolean checked);

        void onNodeExpanded(String locationId, boolean expanded);
    }
}
