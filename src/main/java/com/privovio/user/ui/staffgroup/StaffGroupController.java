package com.privovio.user.ui.staffgroup;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.ui.model.DividerModel;
import com.privovio.basebusiness.ui.widget.ModelViewClickListener;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.factory.business.PrivilegeValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a forest of DepartmentNode objects and flattens it into Epoxy models. Each root and,
 * recursively, the children of expanded nodes become items, with spacer dividers around roots and
 * indented tree dividers before children. A node's checked flag serves as its expanded state. The
 * activity edits the tree through addDepartment, delNode, moveNode and updateName, which rebuild
 * the models after a change, while setNodes replaces the tree without rebuilding. Item clicks go
 * out through Callback, so setCallback must be called before the list is shown.
 */
public class StaffGroupController extends EpoxyController {
  private Callback callback;
  /**
   * Only nodes with no parent are drawn as roots; their descendants are reached through
   * getChildren.
   */
  private List<DepartmentNode> nodes = new ArrayList<>();
  SessionManager mAccountManager;
  PrivilegeValidator mPrivilegeValidator;

  GroupHeaderEpoxyModel headerModel;

  /**
   * Concatenates id and parent id, so a department gets a new model id after a move; for example,
   * id "7" under pid "3" gives "73".
   */
  private String buildModelId(DepartmentNode node) {
    return node.getId() + node.getPid();
  }

  /**
   * Emits one item model, preceded by an indented divider when showDivider is set, which happens
   * for children only. It then recurses into children when the node is expanded, so the list order
   * is a depth-first walk of the visible tree.
   */
  private void buildModel(DepartmentNode node, boolean showDivider) {
    String id = buildModelId(node);
    if (showDivider) {
      new TreeDividerEpoxyModel().id("treeDivider" + id)
          .level(node.getLevel())
          .addTo(this);
    }
    // Edit rights are checked per item against the department's site, not once for the screen.
    boolean canEdit = mPrivilegeValidator.isSiteAllowed(node.getDepartment().getSiteId());
    boolean isSite = node.getDepartment() != null && node.getDepartment().isSiteType();

    boolean parentIsSite = node.getParent() != null && node.getParent().getDepartment().isSiteType();

    new StaffGroupItemEpoxyModel().id(id)
        .showArrow(!node.isLeaf())
        .departName(node.getName())
        .expand(node.isChecked())
        .node(node)
        .canEdit(canEdit)
        .clickListener(new ModelClickListener<StaffGroupModel>() {
          @Override
          public void handleClick(StaffGroupModel model) {
            // The stored node is toggled, not the model, so the next build reads the new state;
            // the callback is told before models are rebuilt.
            boolean expanded = model.node.isChecked();
            model.node.setChecked(!expanded);
            callback.onNodeCheckChanged(model.node.getId(), !expanded);
            requestModelBuild();
          }
        })
        .moreListener(new ModelViewClickListener<StaffGroupModel>() {
          @Override
          public void handleClick(StaffGroupModel model, View anchor) {
            DepartmentNode node = model.node;
            // flag selects which menu actions are offered
            int flag = 0;
            // Traced values: no edit right gives 0; an editable site, or an editable node whose
            // pid is null or empty, gives 4; an editable non-site node with a pid gives 15.
            if (canEdit) {
              flag = 4;
              if (!TextUtils.isEmpty(node.getPid()) && !isSite) {
                flag = 15;
              }
            }
            callback.showDepartmentMenu(node.getDepartment(), anchor, flag);
          }
        })
        .addTo(this);

    // Leaves and collapsed nodes stop the recursion, so hidden children produce no models.
    if (!node.isLeaf()) {
      boolean expanded = node.isChecked();
      if (expanded) {
        List<DepartmentNode> children = node.getChildren();
        for (DepartmentNode child : children) {
          buildModel(child, true);
        }
      }
    }
  }

  /**
   * Depth-first search in list order that returns the first node whose id matches, or null when
   * none does.
   */
  private DepartmentNode findSelfNode(List<DepartmentNode> nodes, String id) {
    for (DepartmentNode node : nodes) {
      if (node.getId().equals(id)) {
        return node;
      }
      DepartmentNode n = findSelfNode(node.getChildren(), id);
      if (n != null) {
        return n;
      }
    }
    return null;
  }

  /**
   * Same walk as findSelfNode, but it matches node ids against the department's upId to find the
   * node to attach it under.
   */
  private DepartmentNode findFatherNode(List<DepartmentNode> nodes, Department department) {
    for (DepartmentNode node : nodes) {
      if (node.getId().equals(department.getUpId())) {
        return node;
      }
      DepartmentNode n = findFatherNode(node.getChildren(), department);
      if (n != null) {
        return n;
      }
    }
    return null;
  }

  public void addDepartment(Department department) {
    // With a known parent, the new node is appended to a copy of the child list and the parent is
    // expanded so the item shows at once. With an unknown parent, the department becomes a new
    // root with an empty pid and no parent link.
    DepartmentNode fatherNode = findFatherNode(nodes, department);
    if (fatherNode != null) {
      ArrayList<DepartmentNode> departmentNodes = new ArrayList<>();
      ArrayList<DepartmentNode> oldDepartmentNodes = fatherNode.getChildren();
      if (oldDepartmentNodes != null) {
        departmentNodes.addAll(oldDepartmentNodes);
      }
      DepartmentNode child = new DepartmentNode(department.getId(), fatherNode.getId(), department.getName(),
          department);
      child.setParent(fatherNode);
      departmentNodes.add(child);
      fatherNode.setChildren(departmentNodes);
      fatherNode.setChecked(true);
      fatherNode.getDepartment().setHasSub(true);
      requestModelBuild();
    } else {
      DepartmentNode child = new DepartmentNode(department.getId(), "", department.getName(),
          department);
      nodes.add(child);
      requestModelBuild();
    }
  }

  @Override
  protected void buildModels() {
    // Spacer ids run "space10", "space11" and so on because i is appended to "space1". This keeps
    // the leading spacer and the one after each root distinct.
    int i = 0;

    EpoxyModel<View> divider = new DividerModel().id("space1" + i);
    divider.addTo(this);
    for (DepartmentNode node : nodes) {
      // Nodes with a parent are skipped here; they appear through their root's recursion, and only
      // if every ancestor is expanded.
      if (node.getParent() == null) {
        buildModel(node, false);
        divider = new DividerModel().id("space1" + (++i));
        divider.addTo(this);
      }
    }
  }

  /**
   * A matching child is removed from its parent's list, and a matching root from nodes. The models
   * are rebuilt only if something was removed, so an unknown id does nothing.
   */
  public void delNode(String id) {
    boolean removed = false;
    DepartmentNode node = findSelfNode(nodes, id);
    if (node != null) {
      if (node.getParent() != null) {
        DepartmentNode parent = node.getParent();
        parent.getChildren().remove(node);
        removed = true;
      } else {
        for (DepartmentNode n : nodes) {
          if (n.getId().equals(id)) {
            nodes.remove(n);
            removed = true;
            // Stopping right after the removal keeps the for-each loop from iterating a modified
            // list, which would throw ConcurrentModificationException.
            break;
          }
        }
      }
    }
    if (removed) {
      requestModelBuild();
    }
  }

  /**
   * Moves node id under node id1, updating both child lists, the parent link, the pid and the
   * department upId together. A root, having no parent, or an unknown target leaves the tree
   * unchanged.
   */
  public void moveNode(String id, String id1) {
    DepartmentNode node = findSelfNode(nodes, id);
    DepartmentNode parent = node.getParent();
    DepartmentNode parent1 = findSelfNode(nodes, id1);
    if (parent != null && parent1 != null) {
      parent1.getChildren().add(node);
      parent.getChildren().remove(node);
      node.setParent(parent1);
      node.setPid(id1);
      node.getDepartment().setUpId(id1);
      requestModelBuild();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Copies the given list into the controller's own list, and null or empty clears it; callers
   * must request a build themselves.
   */
  public void setNodes(List<DepartmentNode> nodes) {
    this.nodes.clear();
    if (nodes != null && !nodes.isEmpty()) {
      this.nodes.addAll(nodes);
    }
  }

  /**
   * Renames both the node and its department so the shown name and later edits agree; unknown ids
   * are ignored.
   */
  public void updateName(String id, String name) {
    DepartmentNode node = findSelfNode(nodes, id);
    if (node != null) {
      node.setName(name);
      node.getDepartment().setName(name);
      requestModelBuild();
    }
  }

  /**
   * Implemented by the activity: showDepartmentMenu receives the flag computed in buildModel, and
   * onNodeCheckChanged receives each expand toggle.
   */
  interface Callback {
    void showDepartmentMenu(Department department, View target, int showFlag);

    void onNodeCheckChanged(String id, boolean isChecked);
  }
}
