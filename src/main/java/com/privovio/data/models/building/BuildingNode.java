/*
 * Models a node in a tree of building locations, plus the view state of a checkable, expandable
 * list. Nodes link up through parent and down through children, and the level, root, leaf and
 * sibling queries walk those links. The check, expand, enable and count values are only stored
 * here. Parcelling copies a node together with its whole ancestor chain.
 */
package com.privovio.data.models.building;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class BuildingNode implements Parcelable {

    private String id;
    private String name;
    private String full_name;
    private String door_type;
    private String countryCode;

    private BuildingNode parent;
    /**
     * Starts empty rather than null, so isLeaf() and getChildren() work on a node that was never
     * given children.
     */
    private ArrayList<BuildingNode> children = new ArrayList<BuildingNode>();

    private boolean isChecked = false;
    private boolean isExpanded = false;

    private boolean isEnable = true;
    private int checkedCount;

    public BuildingNode(String id, String name, String countryCode) {
        // full_name starts equal to name, so getFullName() matches getName() until setName changes
        // name.
        this(id, name, name, countryCode);
    }

    public BuildingNode(String id, String name, String full_name,  String countryCode) {
        this.id = id;
        this.name = name;
        this.full_name = full_name;
        this.countryCode = countryCode;
    }

    /**
     * Needs a parent: on a root, getParent() is null and this throws NullPointerException. The
     * result is the parent's live children list, and it includes this node.
     */
    public ArrayList<BuildingNode> getBrothers() {
        return this.getParent().getChildren();
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public ArrayList<BuildingNode> getChildren() {
        return children;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDoor_type() {
        return door_type == null ? "" : door_type;
    }

    public String getFullName() {
        // TextUtils.isEmpty covers both null and "", so either case falls back to the short name.
        if (!TextUtils.isEmpty(this.full_name)) {
            return this.full_name;
        }

        return this.name;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        // Counts edges up to the root recursively: a root returns 0, its child 1, a grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public String getName() {
        return this.name;
    }

    public BuildingNode getParent() {
        return parent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public void setChildren(ArrayList<BuildingNode> children) {
        // Only swaps the list reference; callers must link each child to this node with setParent
        // themselves.
        this.children = children;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDoor_type(String door_type) {
        this.door_type = door_type;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(BuildingNode parent) {
        this.parent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly, so change both
        // together.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.full_name);
        dest.writeString(this.door_type);
        dest.writeString(this.countryCode);
        // Only the parent chain is written, never children, so an unparcelled node
        // has an empty children list and isLeaf() returns true even if the
        // original had children.
        dest.writeParcelable(this.parent, flags);
        // Booleans travel as bytes 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkedCount);
    }

    protected BuildingNode(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.full_name = in.readString();
        this.door_type = in.readString();
        this.countryCode = in.readString();
        // The parent comes back as a new object with an empty children list, so getBrothers() on a
        // restored node returns an empty list.
        this.parent = in.readParcelable(BuildingNode.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
        this.isExpanded = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
        this.checkedCount = in.readInt();
    }

    public static final Parcelable.Creator<BuildingNode> CREATOR = new Parcelable.Creator<BuildingNode>() {
        @Override
        public BuildingNode createFromParcel(Parcel source) {
            return new BuildingNode(source);
        }

        @Override
        public BuildingNode[] newArray(int size) {
            return new BuildingNode[size];
        }
    };
}
