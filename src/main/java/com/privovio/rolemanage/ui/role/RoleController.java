/*
 * Turns a role and its members into list rows. setData stores the role, replaces a null list with
 * an empty one, sorts the members by show name and schedules buildModels. buildModels emits an
 * optional description row and then one member row per member. Row clicks and deletes go through
 * each row's listener to the MemberCallback given to setCallback. The search key and the site-edit
 * flag are read only during a build, so changing them takes effect at the next setData.
 */
package com.privovio.rolemanage.ui.role;

import android.text.TextUtils;

import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;
import com.privovio.library.epoxy.EpoxySwipeController;
import com.privovio.rolemanage.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoleController extends EpoxySwipeController {
    PermissionChecker mValidator;
    SessionManager mAccountManager;

    private Role mRole;
    private List<RoleMember> mRoleMembers;
    private String mSearchKey;
    private MemberCallback mCallback;
    private boolean isFormSiteEdit;

    @Override
    protected void buildModels() {
        // The description row is added only when a role exists and its description is not empty.
        if (mRole != null && !TextUtils.isEmpty(mRole.getDescription())) {
            new RoleDescItemModel()
                    .setTextSequence("role desc")
                    .setText(mRole.getDescription())
                    .addTo(this);
        }


        // Without a role, rows get an empty role key and no site range.
        String roleKey = "";
        boolean isSiteRange = false;
        if (mRole != null) {
            roleKey = mRole.getSystemKey();
            isSiteRange = mRole.isSiteRange();
        }
        List<Role> roles = Collections.singletonList(mRole);
        if (mRoleMembers != null && !mRoleMembers.isEmpty()) {
            int i = 0;
            for (final RoleMember roleMember : mRoleMembers) {
                // Per-member rule: with a role, the checker is asked about the member's site ids,
                // taken from its departments, against this one role. mRole is tested first, so the
                // list holding null is never passed.
                boolean canManageRole =
                        mRole != null && mValidator.canAccessWithRolesStrict(BaseContext.Companion.extractMemberSiteIds(roleMember.departments), roles, null);
                new RoleMemberListItemModel()
                        .setTextSequence("member" + (i++))
                        .setSearchKey(mSearchKey)
                        .setSwipe(canManageRole && !isFormSiteEdit)
                        .setRoleKey(roleKey)
                        .setSiteRange(isSiteRange)
                        .setHintValue(isFormSiteEdit)
                        .setRoleMember(roleMember)
                        .setItemManager(mItemManger)
                        .setCallback(new RoleMemberListModel.MemberListener() {
                            @Override
                            public void onMemberClick(RoleMember member, boolean showSite) {
                                // Clicks arriving without a callback or without a member are
                                // dropped.
                                if (mCallback != null && member != null) {
                                    mCallback.onMemberClick(member, showSite);
                                }
                            }

                            @Override
                            public void onMemberDelete(RoleMember member) {
                                if (mCallback != null) {
                                    mCallback.onMemberDelete(member);
                                }
                            }
                        })
                        .addTo(this);
            }
        }
    }

    @Override
    public int getSwipeLayoutResourceId(long position) {
        return ViewIds.swipeLayout;
    }

    public void setCallback(MemberCallback callback) {
        mCallback = callback;
    }

    public void setData(Role role, List<RoleMember> roleMembers) {
        mRole = role;
        mRoleMembers = roleMembers;
        if (mRoleMembers == null) {
            mRoleMembers = new ArrayList<>();
        }
        // Sorting happens in place on the list that was passed in, ascending by show name; for
        // example, Bea, Al becomes Al, Bea.
        Collections.sort(mRoleMembers, new Comparator<RoleMember>() {
            @Override
            public int compare(RoleMember o1, RoleMember o2) {
                return o1.getShowName().compareTo(o2.getShowName());
            }
        });
        requestModelBuild();
    }

    public void setIsFromSiteEdit(boolean isFormSiteEdit) {
        this.isFormSiteEdit = isFormSiteEdit;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    public interface MemberCallback {
        void onMemberClick(RoleMember member, boolean showSite);

        void onMemberDelete(RoleMember member);
    }
}
