/*
 * Turns the presenter's BuildingNode list and check map into list rows. In area mode it adds an
 * optional role description row and one checkable row per building. In door mode it adds building
 * and floor rows that expand and collapse, with checkable door rows under expanded floors. Row
 * taps and check changes go out through the Callback the activity sets; expand taps also flip the
 * node and rebuild at once. setData must run before requestModelBuild, because the build reads the
 * stored list and map.
 */
package com.privovio.rolemanage.ui.choosearea;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.basebusiness.helpers.NumberParser;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.ui.role.RoleDescItemModel;

import java.util.HashMap;
import java.util.List;

public class ChooseAreaController extends EpoxyController {

    // Set by ChooseAreaController_EpoxyHelper (in the tree), so no @AutoModel: kapt would write that helper a second time.
    RoleDescItemModel mRoleDescModel_;
    /**
     * Its description, when non-empty, heads the area list.
     */
    Role mRole;
    /**
     * Used by isDrawable to look up resource types, so it must be set before an area-mode build
     * that has buildings.
     */
    Context mContext;

    private Callback mCallback;
    /**
     * Held by reference: door-mode expand taps change the flags on these same nodes, which the
     * presenter also holds.
     */
    private List<BuildingNode> mData;
    private HashMap<String, Boolean> mStatusMap;
    private boolean isChooseDoor;

    @Override
    protected void buildModels() {
        if (!isChooseDoor) {
            if (mRole != null && !TextUtils.isEmpty(mRole.getDescription())) {
                mRoleDescModel_.setText(mRole.getDescription()).addTo(this);
            }

            if (mData != null) {
                for (BuildingNode item : mData) {
                    // Map entries that are missing read as unchecked.
                    Boolean isChecked = getCheckStatus(item);
                    // The country code parsed as a drawable id when it names a drawable, else the
                    // building icon (as the role manage controller does).
                    Integer parsedIcon = item.getCountryCode() == null ? null : NumberParser.INSTANCE.parseInteger(item.getCountryCode());
                    // A null parse result, or an id whose resource type is not drawable, falls
                    // back to the building icon.
                    int countryIcon = parsedIcon != null && isDrawable(parsedIcon) ? parsedIcon : com.privovio.rolemanage.R.drawable.rm_building;

                    // Keying each row by node id lets Epoxy match rows across rebuilds, so a
                    // toggled row updates in place.
                    new EpoxyAreaModel()
                            .withKey(item.getId())
                            .setEnabled(item.isEnable())
                            .setName(item.getName())
                            .setChecked(isChecked == null ? false : isChecked)
                            .setCountryIcon(countryIcon)
                            .setCallback(() -> {
                                // The lambda keeps this node; if no callback is set, the event is
                                // dropped.
                                if (mCallback != null) {
                                    mCallback.onItemClick(item);
                                }
                            })
                            .setCheckedChangeListener((button, isChecked1) -> {
                                if (mCallback != null) {
                                    mCallback.onCheckChanged(item, isChecked1);
                                }
                            })
                            .addTo(this);
                }
            }
        } else {
            addDoorModels();
        }
    }

    // 门模式下按 楼栋 -> 楼层 -> 门 三级展示，展开的节点才显示下一级
    private void addDoorModels() {
        // An expand tap flips the node's flag and rebuilds straight away, then reports the new
        // state so that the presenter can restore it on the next load.
        for (BuildingNode level0 : mData) {
            new EpoxyAreaBuildingModel()
                    .withKey(level0.getId())
                    .setBuilding(level0)
                    .setClickListener(v -> {
                        boolean isExpanded = !level0.isExpanded();
                        level0.setExpanded(isExpanded);
                        requestModelBuild();
                        if (mCallback != null) {
                            mCallback.onExpandChanged(level0.getId(), isExpanded);
                        }
                    })
                    .addTo(this);

            // The presenter puts a building or a floor into the door tree only when it has
            // children, so these lists are present for its data.
            if (level0.isExpanded()) {
                List<BuildingNode> children = level0.getChildren();
                for (BuildingNode level1 : children) {
                    new EpoxyAreaFloorModel()
                            .withKey(level1.getId())
                            .setFloor(level1)
                            .setClickListener(v -> {
                                boolean isExpanded = !level1.isExpanded();
                                level1.setExpanded(isExpanded);
                                requestModelBuild();
                                if (mCallback != null) {
                                    mCallback.onExpandChanged(level1.getId(), isExpanded);
                                }
                            })
                            .addTo(this);

                    if (level1.isExpanded()) {
                        List<BuildingNode> level2Children = level1.getChildren();
                        for (BuildingNode level2 : level2Children) {
                            Boolean isChecked = getCheckStatus(level2);
                            new EpoxyAreaDoorModel()
                                    .withKey(level2.getId())
                                    .setDoor(level2)
                                    .setChecked(isChecked == null ? false : isChecked)
                                    .setCheckedChangeListener((b) -> {
                                        if (mCallback != null) {
                                            mCallback.onCheckChanged(level2, b);
                                        }
                                    })
                                    .setCallback(() -> {
                                        if (mCallback != null) {
                                            mCallback.onItemClick(level2);
                                        }
                                    }).addTo(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false for ids absent from the map; mStatusMap has to be set through setData first.
     */
    private Boolean getCheckStatus(BuildingNode item) {
        Boolean isChecked = mStatusMap.get(item.getId());
        return isChecked == null ? false : isChecked;
    }

    /**
     * getResourceTypeName throws NotFoundException for unknown ids, which becomes false; an id of
     * any other type, such as a layout or a string, also gives false.
     */
    private boolean isDrawable(int resId) {
        try {
            return "drawable".equals(mContext.getResources().getResourceTypeName(resId));
        } catch (android.content.res.Resources.NotFoundException e) {
            return false;
        }
    }

    public void setChooseDoor(boolean chooseDoor) {
        isChooseDoor = chooseDoor;
    }

    public void setData(List<BuildingNode> data, HashMap<String, Boolean> statusMap) {
        this.mData = data;
        this.mStatusMap = statusMap;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onCheckChanged(BuildingNode item, boolean isChecked);

        void onItemClick(BuildingNode item);

        void onExpandChanged(String id, boolean isExpanded);
    }
}
