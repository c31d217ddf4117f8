/*
 * Represents a node in a department tree. A node wraps a Department, or a staff member through the
 * StaffNode subtype, and carries check, expand and enable flags. The two static buildChildNode
 * methods grow the tree from a flat Department list. Each matches a department's up-id to a node
 * id, recurses, and links parent and children both ways. Root state and depth are worked out from
 * the parent link. Only the department, ids, name and flags go into a Parcel. Parent and children
 * are not written, so a node rebuilt from a Parcel is a root with an empty children list.
 */
package com.privovio.data.models.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentNode implements Parcelable {

    /**
     * The Department this node stands for. It is null when the node is built with the
     * three-argument constructor.
     */
    private Department department;
    private String id;
    private String pid; // 父id
    private String name; // 当前id对应的节点名称
    private DepartmentNode parent; // 父节点
    private ArrayList<DepartmentNode> children = new ArrayList<>(); // 子节点(如果是人员，则没有子节点)
    private boolean isChecked = false; // 标记是否勾选(人员/组织均可)
    private boolean isExpand = false; // 标记是否展开(人员/组织均可)
    private boolean enable = true; //控制末端人员是否可以点击
    private boolean isUnassigned = false; // 标记是否是未分配节点

    public DepartmentNode(String id, String pid, String name) {
        // Chains through the four-argument constructor, so the department is null and the node
        // starts unchecked.
        this(id, pid, name, null);
    }

    public DepartmentNode(String id, String pid, String name, Department department, boolean isChecked) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.department = department;
        // Expand stays false and enable stays true from the field initializers. Children starts as
        // an empty list that the builders replace.
        this.isChecked = isChecked;
    }
    public DepartmentNode(String id, String pid, String name, Department department) {
        this(id,pid,name,department,false);
    }

    protected DepartmentNode(Parcel in) {
        // Field order must mirror writeToParcel exactly: department, id, pid, name, then the four
        // flag bytes.
        department = in.readParcelable(Department.class.getClassLoader());
        id = in.readString();
        pid = in.readString();
        name = in.readString();
        isChecked = in.readByte() != 0;
        isExpand = in.readByte() != 0;
        enable = in.readByte() != 0;
        isUnassigned = in.readByte() != 0;
    }

    public static final Creator<DepartmentNode> CREATOR = new Creator<DepartmentNode>() {
        @Override
        public DepartmentNode createFromParcel(Parcel in) {
            return new DepartmentNode(in);
        }

        @Override
        public DepartmentNode[] newArray(int size) {
            return new DepartmentNode[size];
        }
    };

    /**
     * add child(组织树使用)
     *
     * @param nodes node列表
     * @param rootNode 根节点
     */
    public static ArrayList<DepartmentNode> buildChildNode(ArrayList<Department> nodes, DepartmentNode rootNode) {
        // Scans the whole list once for every node it builds, so n departments cost about n
        // squared comparisons. The up-id links must form a tree without cycles for the recursion
        // to end.
        ArrayList<DepartmentNode> childNodes = new ArrayList<>();

        for (Department node : nodes) {
            // getUpId() is called on every department in the list, so none may have a null up-id.
            if (node.getUpId().equals(rootNode.getId())) {
                // The child's pid is rootNode's id, which equals node.getUpId() at this point. The
                // checked state is copied from the Department.
                DepartmentNode childNode = new DepartmentNode(node.getId(), rootNode.getId(), node.getName(), node, node.isChecked());
                childNode.setParent(rootNode);
                // Recursing before the add means each child arrives with its whole subtree
                // attached. For example, A under root and B under A give root with [A], A with
                // [B], and B with [].
                ArrayList<DepartmentNode> childChildNodes = buildChildNode(nodes, childNode);
                childNode.setChildren(childChildNodes);
                childNodes.add(childNode);
            }
        }
        return childNodes;
    }


    /**
     * 递归创建树节点(选人树使用)
     *
     * @param allNodes
     * @param parentNode
     * @param staffInfoList
     */
    public static ArrayList<DepartmentNode> buildChildNode(ArrayList<Department> allNodes, DepartmentNode parentNode, List<StaffInfo> staffInfoList) {
        // Staff nodes are added before department nodes, so among one parent's children the people
        // always precede the sub-departments.
        ArrayList<DepartmentNode> childNodes = new ArrayList<>();
        //add member
        if (staffInfoList != null && !staffInfoList.isEmpty()) {
            for (StaffInfo member : staffInfoList) {
                // Deprovisioned, staged or deprovisioning members get no node. Only the remaining
                // members are added.
                if (member.isDeprovisioned() || member.isStaged() || member.isDeprovisioning()) {
                    //skip staff
                } else {
                    // For a root built without a department, parentNode.getDepartment() is null,
                    // so no member is marked as leader.
                    boolean isLeader = isTeamLeader(parentNode.getDepartment(), member);
                    // The staff node shares its parent's department and takes the parent's id as
                    // its pid. It is never given children here.
                    StaffNode childNode = new StaffNode(member.getId(), parentNode.getId(), member.getName(), parentNode.getDepartment(), member);
                    childNode.setLeader(isLeader);
                    childNode.setParent(parentNode);
                    childNodes.add(childNode);
                }
            }
        }

        //add child department
        for (Department department : allNodes) {
            if (department.getUpId().equals(parentNode.getId())) {
                DepartmentNode childNode = new DepartmentNode(department.getId(), parentNode.getId(), department.getName(), department, department.isChecked());
                childNode.setParent(parentNode);
                // Each sub-department recurses with its own member list. A null or empty list adds
                // no staff, only sub-departments.
                ArrayList<DepartmentNode> childChildNodes = buildChildNode(allNodes, childNode, department.getMembers());
                childNode.setChildren(childChildNodes);
                childNodes.add(childNode);
            }
        }
        return childNodes;
    }

    private static boolean isTeamLeader(Department department, StaffInfo memberInfo) {
        // True only when the department names a non-empty leader worker id equal to the member's
        // id. For example, leader id w7 with member id w7 gives true, and an empty leader id gives
        // false.
        return department != null && memberInfo != null && (!TextUtils.isEmpty(department.getLeaderWorkerId()) && department.getLeaderWorkerId().equals(memberInfo.getId()));
    }

    /**
     * 是否是根节点
     */
    public boolean isRoot() {
        return parent == null;
    }

    public int getLevel() {
        // Counts parent links up to the root: a root is 0, its child 1, a grandchild 2. The chain
        // is walked again on every call.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public DepartmentNode getParent() {
        return parent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setParent(DepartmentNode parent) {
        this.parent = parent;
    }

    public void setChildren(ArrayList<DepartmentNode> childNodes) {
        // Stores the given list reference without copying it. isLeaf calls size on it, so it must
        // not be set to null.
        this.children = childNodes;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public ArrayList<DepartmentNode> getChildren() {
        return children;
    }

    public Department getDepartment() {
        return department;
    }

    /**
     * 是否展开
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * 是否被选中
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 是否是叶子节点(没有子节点的节点)
     */
    public boolean isLeaf() {
        // A node that has been built but not yet given children, or that was rebuilt from a
        // Parcel, counts as a leaf.
        return children.size() == 0;
    }

    /**
     * 父节点是否被选中
     */
    public boolean isParentChecked() {
        // Looks only at the direct parent's flag, not at further ancestors. A root gives false.
        return parent != null && parent.isChecked;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isUnassigned() {
        return isUnassigned;
    }

    public void setUnassigned(boolean unassigned) {
        isUnassigned = unassigned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The department is written as a nested Parcelable with the same flags. The constructor
        // reads it back with Department's class loader.
        dest.writeParcelable(this.department, flags);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUnassigned ? (byte) 1 : (byte) 0);
    }
}
