/*
 * Represents one staff entry as a node in a department tree, pairing the DepartmentNode fields
 * with a StaffInfo record and its own leader flag. Equality looks only at the node ID, that flag
 * and a few StaffInfo fields, so nodes built from different StaffInfo objects compare equal when
 * those values match.
 */
package com.privovio.data.models.user;

import android.text.TextUtils;

/**
 * 员工列表的一项节点
 */
public class StaffNode extends DepartmentNode {

    private StaffInfo staffItem;
    /**
     * This field is separate from whatever the superclass stores from the isLeader constructor
     * argument; the constructor sets it from that argument, and setLeader can change it later.
     */
    private boolean isLeader;

    public StaffNode(String id, String linkId, String name, Department department, boolean isLeader, StaffInfo staffItem) {
        super(id, linkId, name, department, isLeader);
        this.isLeader = isLeader;
        this.staffItem = staffItem;
    }

    public StaffInfo getStaffItem() {
        return staffItem;
    }

    public void setStaffItem(StaffInfo staffItem) {
        this.staffItem = staffItem;
    }

    public boolean isLeader() {
        return isLeader;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    /**
     * Builds a non-leader node by passing false through the main constructor.
     */
    public StaffNode(String id, String linkId, String name, Department department, StaffInfo staffItem) {
        this(id, linkId, name, department, false, staffItem);
    }

    /**
     * Both nodes need a non-null ID and staff item, since these are read directly. Name and status
     * strings go through TextUtils.equals, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof StaffNode)) {
            return false;
        }

        StaffNode staffNode = (StaffNode) o;
        if (!staffNode.getId().equals(getId())) {
            return false;
        }

        // Reads the leader flag kept by this class, which setLeader can change after construction.
        if (staffNode.isLeader() != isLeader()) {
            return false;
        }

        if (!TextUtils.equals(staffNode.getStaffItem().getStatus(), getStaffItem().getStatus())) {
            return false;
        }

        if (!TextUtils.equals(staffNode.getStaffItem().getFirstName(), getStaffItem().getFirstName())) {
            return false;
        }

        if (!TextUtils.equals(staffNode.getStaffItem().getLastName(), getStaffItem().getLastName())) {
            return false;
        }

        if (!TextUtils.equals(staffNode.getStaffItem().getStatus(), getStaffItem().getStatus())) {
            return false;
        }

        return true;
    }
}
