/*
 * Builds the Epoxy rows of the detail screen for one staff member: profile fields, contact and
 * location, supervisors, teams, roles and tags. setCompanyWorkerInfo stores the record and
 * requests a build. buildContentModels then works out the deactivated/deprovisioning flag and runs
 * the section builders in a fixed order. Each builder asks the privilege checkers whether its rows
 * may be edited, swiped or tapped. Per-section edit flags, flipped by the toggle methods, survive
 * rebuilds; they switch rows into edit mode and switch the section title between its edit and done
 * labels. Taps go to five optional callback interfaces, which each listener reads at click time,
 * so callbacks may be set after a build.
 */
package com.privovio.user.ui.detail;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.helpers.GroupIcons;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.ui.model.AddItemModel;
import com.privovio.basebusiness.ui.model.AddItemModelImpl;
import com.privovio.basebusiness.ui.model.ItemEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemModel;
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel;
import com.privovio.basebusiness.ui.model.PlainTextItemModel;
import com.privovio.basebusiness.ui.model.PlainTextItemModelBuilderImpl;
import com.privovio.basebusiness.ui.model.SimpleItemEpoxyModel;
import com.privovio.basebusiness.ui.model.SimpleItemModel;
import com.privovio.basebusiness.ui.model.SpaceModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.basebusiness.ui.model.UserItemEpoxyModel;
import com.privovio.basebusiness.ui.model.UserItemModel;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.ReportToUser;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.UserStatus;
import com.privovio.data.models.user.UserTags;
import com.privovio.library.epoxy.MultiStatusSwipeController;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.DrawableIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.factory.business.PrivilegeValidator;

import app.role.RoleApi;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are added with addTo(this) only inside buildContentModels; the inherited mItemManger links
 * swipe state across rows and is told when a build finishes.
 */
public class StaffDetailController extends MultiStatusSwipeController {

    private Context mContext;

    @AutoModel
    SpaceEpoxyModel spaceModel;

    @AutoModel
    SpaceEpoxyModel spaceModel8;

    @AutoModel
    SpaceEpoxyModel spaceModel3;

    @AutoModel
    SpaceEpoxyModel spaceModel7;

    @AutoModel
    SpaceEpoxyModel spaceModel5;

    @AutoModel
    SpaceEpoxyModel spaceModel4;

    @AutoModel
    SpaceEpoxyModel spaceModel6;

    @AutoModel
    SpaceEpoxyModel spaceModel2;

    /**
     * The record being shown, read without null checks on every build and again by many listeners
     * at click time. Replacing it therefore also changes what already-built rows report until the
     * next build replaces them.
     */
    private CompanyWorkerInfo mCompanyWorkerInfo;
    /**
     * Any of these callbacks may stay null; every listener checks before calling, so a tap with no
     * callback set does nothing.
     */
    private StaffBaseCallback mStaffBaseCallBack;
    private StaffReportToCallback mStaffReportToCallback;
    private StaffTeamCallback mStaffTeamCallback;
    private StaffRoleCallback mStaffRoleCallback;
    private StaffTagCallback mStaffTagCallback;

    /**
     * Edit-mode flags start false and change only through the toggle methods. setCompanyWorkerInfo
     * does not reset them, so a section stays in edit mode across record updates.
     */
    private boolean isTeamEdit;
    private boolean isReportToEdit;
    private boolean isRoleEdit;
    private boolean isTagsEdit;
    /**
     * Recomputed at the start of each build; when true, every editability check in the section
     * builders comes out false.
     */
    private boolean isDeactivateOrDeprovisioning;

    /**
     * The checkers and location preferences are read without null checks during builds, so they
     * must be set before the first build runs. mLocationPreference is only read when a location ID
     * exists without a name.
     */
    PrivilegeValidator mPrivilegeValidator;
    PermissionChecker mValidator;
    LocationPreferences mLocationPreference;
    SessionManager mAccountManager;
    AppPreferences mAppPreference;
    private RoleApi mRoleManageService;
    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "StaffDetailController");

    /**
     * The context is kept for dp-to-pixel conversion and for resolving every string resource used
     * as a row title or value.
     */
    public StaffDetailController(Context context) {
        mContext = context;
        mRoleManageService = Router.getService(RoleApi.class, "/singleton", context);
    }

    /**
     * Every row uses the same swipe layout whatever its model ID.
     */
    @Override
    public int getSwipeLayoutResourceId(long id) {
        return ViewIds.swipeLayout;
    }

    /**
     * Requires setCompanyWorkerInfo to have been called first, since the record is dereferenced
     * immediately. Section order here is the on-screen order: base info, contact (with location),
     * report-to, teams, roles, tags, then bottom padding.
     */
    @Override
    public void buildContentModels() {
        // Must run before the section builders, because each of them folds this flag into its
        // editability check.
        isDeactivateOrDeprovisioning = (UserStatus.DEPROVISIONED.getValue().equals(
                mCompanyWorkerInfo.getUserStatus()) || UserStatus.DEPROVISIONING.getValue().equals(mCompanyWorkerInfo.getUserStatus()));
        initBaseInfo();
        initContactInfo();
        initReportTo();
        initGroup();
        initRole();
        initTags();

        // Adds 25dp of padding after the last section, whichever sections were actually shown.
        spaceModel2.setHeightValue(AppUtils.dpToPixels(mContext, 25f))
                .addTo(this);

        // Signals the inherited item manager only after every row, including the padding, has been
        // added.
        mItemManger.notifyBuildComplete();
    }

    /**
     * Adds a 10dp top spacer and the user-information title. It then adds name, optional alias,
     * what-I-do, onboard date, employee ID and join date; all but join date are tappable when
     * editable.
     */
    private void initBaseInfo() {
        spaceModel6.setHeightValue(AppUtils.dpToPixels(mContext, 10f))
                .addTo(this);
        addTitleItem(mContext.getString(StringResourceIds.user_information_title), false, null);

        //判断别名字段是否可见
        boolean isAliasVisible = mPrivilegeValidator.isAliasVisible(mCompanyWorkerInfo);
        //可编辑权限
        final boolean isEditable = mPrivilegeValidator.canEditStaff(mCompanyWorkerInfo) && !isDeactivateOrDeprovisioning;

        // Captured once so the alias, what-I-do and employee-ID listeners all report the ID from
        // this build.
        final String id = mCompanyWorkerInfo.getId();
        String name = NameUtils.joinName(mCompanyWorkerInfo.getFirstName(), mCompanyWorkerInfo.getLastName());
        // addInfoItem attaches the listener even when not editable and only hides the arrow. The
        // handler therefore re-checks isEditable before calling onNameClick.
        addInfoItem(StringResourceIds.user_profile_name, name, StringResourceIds.user_profile_mobile_hint, isEditable,
                new ModelClickListener<ItemModel>() {
                    @Override
                    public void handleClick(ItemModel model) {
                        if (isEditable && mStaffBaseCallBack != null) {
                            mStaffBaseCallBack.onNameClick(mCompanyWorkerInfo.getFirstName(), mCompanyWorkerInfo.getLastName());
                        }
                    }
                });

        // The alias row appears only if the checker allows it and there is either a value to show
        // or the user could add one. An empty, read-only alias is hidden.
        if (isAliasVisible && (!TextUtils.isEmpty(mCompanyWorkerInfo.getAlias()) || isEditable)) {
            addSimpleInfoItem(StringResourceIds.user_profile_alias, mCompanyWorkerInfo.getAlias(), isEditable ?
                            StringResourceIds.user_profile_hint_pressable : StringResourceIds.user_profile_hint_unpressable, isEditable,
                    new ModelClickListener<SimpleItemModel>() {
                        @Override
                        public void handleClick(SimpleItemModel model) {
                            if (mStaffBaseCallBack != null) {
                                mStaffBaseCallBack.onAliasClick(id, mCompanyWorkerInfo.getAlias());
                            }
                        }
                    });
        }

        // Captured at build time, unlike alias and employee ID, which are re-read from the record
        // at click time.
        final String whatIDo = mCompanyWorkerInfo.getWhatIDo();
        addSimpleInfoItem(StringResourceIds.user_profile_what_I_do, whatIDo, isEditable ?
                        StringResourceIds.user_profile_hint_pressable : StringResourceIds.user_profile_hint_unpressable, isEditable,
                new ModelClickListener<SimpleItemModel>() {
                    @Override
                    public void handleClick(SimpleItemModel model) {
                        if (mStaffBaseCallBack != null) {
                            mStaffBaseCallBack.onWhatIDoClick(id, whatIDo);
                        }
                    }
                });

        // A stored onboard time of zero means unset and leaves the value null, so the row shows
        // its hint instead of a date.
        String formatOnboardDate = null;
        if (mCompanyWorkerInfo.getOnboard_time() != 0) {
            // The stored value is in seconds; for example 1,600,000,000 becomes 1,600,000,000,000
            // ms. The L suffix keeps the product in long arithmetic so large second counts cannot
            // overflow int.
            formatOnboardDate = AppUtils.formatDate(mCompanyWorkerInfo.getOnboard_time() * 1000L);
        }
        addSimpleInfoItem(StringResourceIds.user_profile_onboard_date, formatOnboardDate,
                StringResourceIds.user_profile_hint_unpressable,
                isEditable, new ModelClickListener<SimpleItemModel>() {
                    @Override
                    public void handleClick(SimpleItemModel model) {
                        if (mStaffBaseCallBack != null) {
                            // The callback receives the raw stored seconds, not the millisecond
                            // value used for display.
                            mStaffBaseCallBack.onOnboardDateClick(mCompanyWorkerInfo.getOnboard_time());
                        }
                    }
                });
        // A hint resource of 0 is passed, so this row has no hint text.
        addSimpleInfoItem(StringResourceIds.uum_employee_id, mCompanyWorkerInfo.getJobNumber(), 0, isEditable,
                new ModelClickListener<SimpleItemModel>() {
                    @Override
                    public void handleClick(SimpleItemModel model) {
                        if (mStaffBaseCallBack != null) {
                            mStaffBaseCallBack.onEmployeeIdClick(id, mCompanyWorkerInfo.getJobNumber());
                        }
                    }
                });

        // Join date is always read-only: needNavigate is false, so addSimpleInfoItem attaches no
        // listener.
        addSimpleInfoItem(StringResourceIds.user_join_on, AppUtils.formatDate(mCompanyWorkerInfo.getJoinTime() * 1000L), 0, false, null);
    }

    /**
     * Adds the contact title, a read-only email row and a mobile row, then the location row
     * through initLocation, so location sits inside this section.
     */
    private void initContactInfo() {
        spaceModel8.addTo(this);
        addTitleItem(mContext.getString(StringResourceIds.user_contact_title), false, null);
        //可编辑权限
        final boolean isEditable = mPrivilegeValidator.canEditStaff(mCompanyWorkerInfo) && !isDeactivateOrDeprovisioning;
        // Email is never editable here; passing false with a null listener leaves the row
        // untappable.
        addSimpleInfoItem(StringResourceIds.user_profile_email, mCompanyWorkerInfo.getEmail(),
                StringResourceIds.user_profile_email_hint, false, null);

        String phoneNumber = mCompanyWorkerInfo.getPhone();
        final String areaCode = mCompanyWorkerInfo.getAreaCode();
        // Keeps the unformatted number so the callback gets number and area code separately, even
        // after phoneNumber is rewritten for display.
        final String phone = phoneNumber;

        // Formatting only happens when both parts are present, and a leading plus is added if
        // missing. Area code "44" with "7000" gives "+44-7000"; "+44" gives the same result; an
        // empty area code leaves "7000".
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (!TextUtils.isEmpty(areaCode)) {
                if (areaCode.startsWith("+")) {
                    phoneNumber = areaCode + "-" + phoneNumber;
                } else {
                    phoneNumber = "+" + areaCode + "-" + phoneNumber;
                }
            }
        }

        // With no number, the row shows the unpressable hint string as its value rather than
        // leaving it blank.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = mContext.getString(StringResourceIds.user_profile_hint_unpressable);
        }

        addSimpleInfoItem(StringResourceIds.user_profile_mobile, phoneNumber,
                StringResourceIds.user_profile_mobile_hint,
                isEditable, new ModelClickListener() {
                    @Override
                    public void handleClick(EpoxyModel model) {
                        if (mStaffBaseCallBack != null) {
                            mStaffBaseCallBack.onMobileClick(phone, areaCode);
                        }
                    }
                });

        initLocation();

    }

    /**
     * Team editability is checked against the site IDs of the user's own departments. Each team
     * row can additionally be swiped or edited only if its site is accessible.
     */
    private void initGroup() {
        spaceModel3.addTo(this);
        boolean isEditable = mPrivilegeValidator.canEditTeam(getDepartmentList(), null) && !isDeactivateOrDeprovisioning;
        List<? extends Department> departments = mCompanyWorkerInfo.getDepartment();
        boolean hasTeam = departments != null && !departments.isEmpty();
        ModelClickListener listener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (mStaffTeamCallback != null) {
                    mStaffTeamCallback.onTeamTitleClick();
                }
            }
        };
        // The title appears when there is something to show or something to add. Its edit/done
        // control is offered only when editable and at least one team exists, since an empty list
        // has nothing to edit.
        if (hasTeam || isEditable) {
            addTitleItem(mContext.getString(StringResourceIds.user_profile_team), isEditable && hasTeam, isTeamEdit, listener);
        }
        if (hasTeam) {
            // Starts at 1 so row IDs read "team1", "team2" and so on in list order; these
            // positional IDs must not clash within a build.
            int count = 1;
            for (final Department department : mCompanyWorkerInfo.getDepartment()) {
                // Swipe-to-delete and edit mode are allowed per team, only when the section is
                // editable and for teams whose site the current user can access.
                boolean canAccessSite = mPrivilegeValidator.canAccessSite(department.getSiteId());
                PlainTextItemModelBuilderImpl plainTextItem = new PlainTextItemModelBuilderImpl();
                // Shows the full name when present, otherwise the short name.
                plainTextItem.setValue(TextUtils.isEmpty(department.getFullName()) ? department.getName() : department.getFullName())
                        .setSwipeEnable(isEditable && canAccessSite)
                        .editMode(isEditable && canAccessSite && isTeamEdit)
                        .isValueEllipsizeMiddle(true)
                        .delListener(new ModelClickListener<PlainTextItemModel>() {
                            @Override
                            public void handleClick(PlainTextItemModel model) {
                                if (mStaffTeamCallback != null) {
                                    mStaffTeamCallback.onTeamClick(department);
                                }
                            }
                        });
                // Rows share the inherited item manager when it exists so swipe state is
                // coordinated across rows.
                if (mItemManger != null) {
                    plainTextItem.itemManager(mItemManger);
                }
                plainTextItem.setIdText("team" + (count++))
                        .setListener(new ModelClickListener<PlainTextItemModel>() {
                            @Override
                            public void handleClick(PlainTextItemModel model) {
                                if (mStaffTeamCallback != null) {
                                    mStaffTeamCallback.onTeamSecondaryClick(department);
                                }
                            }
                        })
                        .setDrawableId(GroupIcons.getGroupIcon(department))
                        .addTo(this);
            }
            // With teams present, the add row appears only in edit mode. With no teams, it appears
            // whenever editing is allowed, with nothing to toggle first.
            if (isTeamEdit && isEditable) {
                addTeamAddItem();
            }
            // A fresh spacer with its own string ID, needed because each @AutoModel spacer can be
            // added only once per build.
            SpaceEpoxyModel space = new SpaceEpoxyModel();
            space.setCharSequenceIdValue("team space").addTo(this);
        } else {
            if (isEditable) {
                addTeamAddItem();
            }
        }
    }

    /**
     * Builds the supervisor section; editability comes from the general staff-edit check, not a
     * separate permission.
     */
    private void initReportTo() {
        spaceModel7.addTo(this);
        boolean isEditable = mPrivilegeValidator.canEditStaff(mCompanyWorkerInfo) && !isDeactivateOrDeprovisioning;
        List<ReportToUser> reportTos = mCompanyWorkerInfo.getReportTo();
        boolean hasReportedTo = reportTos != null && !reportTos.isEmpty();
        ModelClickListener listener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (mStaffReportToCallback != null) {
                    mStaffReportToCallback.onReportToTitleClick();
                }
            }
        };
        // Same visibility rule as teams: the title appears with supervisors present or when one
        // could be added, and the edit control only when both hold.
        if (hasReportedTo || isEditable) {
            addTitleItem(mContext.getString(StringResourceIds.user_profile_report_to), isEditable && hasReportedTo, isReportToEdit, listener);
        }
        if (hasReportedTo) {
            // Null entries are skipped and produce no row; the row ID is the supervisor's user ID
            // rather than a counter.
            for (final ReportToUser item : reportTos) {
                if (item == null) {
                    continue;
                }
                UserItemEpoxyModel reportToItem = new UserItemEpoxyModel();
                // Display name is built from the first and last names with an empty fallback, and
                // the explicit name field is set empty below.
                reportToItem.setKeyValue(NameUtils.getDisplayName(item.getShowFirstName(), item.getShowLastName(), ""));
                reportToItem.setEditMode(isReportToEdit && isEditable);
                reportToItem.setSwipeEnable(isEditable);
                reportToItem
                        .setDelListener(new ModelClickListener<UserItemModel>() {
                            @Override
                            public void handleClick(UserItemModel model) {
                                if (mStaffReportToCallback != null) {
                                    mStaffReportToCallback.onReportToClick(item);
                                }
                            }
                        }).setListener(new ModelClickListener<UserItemModel>() {
                    @Override
                    public void handleClick(UserItemModel model) {

                    }
                }).setIdText(item.getUserId()).setValue(item.getWhatIDo())
                        .setAvatar(item.getAvatar())
                        .setFirstName(item.getShowFirstName())
                        .setLastName(item.getShowLastName())
                        .setName("")
                        .addTo(this);
            }
            // Same add-row rule as teams: only in edit mode when supervisors exist, or whenever
            // editable when there are none.
            if (isReportToEdit && isEditable) {
                addReportToAddItem();
            }
        } else {
            if (isEditable) {
                addReportToAddItem();
            }
        }
    }

    /**
     * Roles use the permission checker rather than the privilege validator. Each role row carries
     * its own access check on top of the section check.
     */
    private void initRole() {
        // May be null; it is passed unchanged to addRoleAddItem, so onAddRoles can receive null.
        final ArrayList<Role> roleList = mCompanyWorkerInfo.getRole();
        boolean hasRole = roleList != null && !roleList.isEmpty();
        ModelClickListener listener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (mStaffRoleCallback != null) {
                    mStaffRoleCallback.onRoleTitleClick();
                }
            }
        };

        // The deactivation flag is tested first, so the strict role check is skipped for
        // deactivated or deprovisioning users.
        boolean isEditable = !isDeactivateOrDeprovisioning && mValidator.canAccessWithRolesStrict(getDepartmentList(), null, null);

        if (hasRole || isEditable) {
            addTitleItem(mContext.getString(StringResourceIds.uum_role_title), isEditable && hasRole, isRoleEdit, listener);
        }
        if (hasRole) {
            int count = 1;
            for (final Role roleItem : roleList) {
                if (roleItem == null) {
                    continue;
                }

                // A missing attribute name becomes an empty string and shows as the row value; the
                // role's own name is the row key.
                String roleName = TextUtils.isEmpty(roleItem.getAttributeName()) ? "" : roleItem.getAttributeName();
                // Per-role check of this single role against the user's department sites and the
                // role's attribute ID. It gates swipe, edit mode and the tap listener for that
                // row.
                boolean canAccessMyTeamRead = mValidator.canAccessWithRolesAndSite(getDepartmentList(),
                        Collections.singletonList(roleItem), roleItem.getAttributeId());

                ItemEpoxyModel roleItemModel = new ItemEpoxyModel();
                roleItemModel.setKeyValue(TextUtils.isEmpty(roleItem.getName()) ? "" : roleItem.getName())
                        .setHideArrow(true)
                        .setEditMode(isEditable && canAccessMyTeamRead && isRoleEdit)
                        .setSwipeEnable(isEditable && canAccessMyTeamRead)
                        .setDelListener(new ModelClickListener<ItemModel>() {
                            @Override
                            public void handleClick(ItemModel model) {
                                // Swipe-delete reports the role together with the user's current
                                // department list.
                                if (mStaffRoleCallback != null) {
                                    mStaffRoleCallback.onRoleClick(mCompanyWorkerInfo.getDepartment(), roleItem);
                                }
                            }
                        });

                // Rows the current user cannot access get no tap listener.
                if (canAccessMyTeamRead) {
                    roleItemModel.setListener(new ModelClickListener<ItemModel>() {
                        @Override
                        public void handleClick(ItemModel model) {
                            if (mStaffRoleCallback != null) {
                                mStaffRoleCallback.onRoleRemove(roleItem);
                            }
                        }
                    });
                }

                if (mItemManger != null) {
                    roleItemModel.setItemManager(mItemManger);
                }

                // IDs run "role1", "role2" over non-null roles only, since skipped nulls do not
                // advance the counter.
                roleItemModel.setStableIdText("role" + (count++))
                        .setDrawableId(roleItem.isSystemRoleOrGroup() ?
                                DrawableIds.ic_admin_role : DrawableIds.ic_custom_role)
                        .setValue(roleName)
                        .addTo(this);
            }

            if (isRoleEdit && isEditable) {
                addRoleAddItem(roleList);
            }
            SpaceEpoxyModel space = new SpaceEpoxyModel();
            space.setCharSequenceIdValue("role space").addTo(this);
        } else {
            if (isEditable) {
                addRoleAddItem(roleList);
            }
        }
    }

    /**
     * Users without permission to view tags get no tags section at all: no title, rows, add row or
     * spacer.
     */
    private void initTags() {
        if (!mPrivilegeValidator.canViewTags(mCompanyWorkerInfo)) {
            return;
        }
        boolean isEditable = mPrivilegeValidator.canEditTags(mCompanyWorkerInfo) && !isDeactivateOrDeprovisioning;
        List<UserTags> tags = mCompanyWorkerInfo.getTags();
        boolean hasTags = tags != null && !tags.isEmpty();
        ModelClickListener listener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (mStaffTagCallback != null) {
                    mStaffTagCallback.onTagsTitleClick();
                }
            }
        };
        if (hasTags || isEditable) {
            addTitleItem(mContext.getString(StringResourceIds.uum_tags_title), isEditable && hasTags, isTagsEdit, listener);
        }
        if (hasTags) {
            int count = 1;
            // Null tags are skipped without advancing the counter, so IDs stay "tag1", "tag2" in
            // order of the non-null entries.
            for (final UserTags userTag : tags) {
                if (userTag == null) {
                    continue;
                }

                ItemEpoxyModel roleItemModel = new ItemEpoxyModel();
                // Unlike roles, every tag row shares the section-level editability; there is no
                // per-tag access check.
                roleItemModel.setKeyValue(TextUtils.isEmpty(userTag.getTag_name()) ? "" : userTag.getTag_name())
                        .setHideArrow(true)
                        .setEditMode(isEditable && isTagsEdit)
                        .setSwipeEnable(isEditable)
                        .setDelListener(new ModelClickListener<ItemModel>() {
                            @Override
                            public void handleClick(ItemModel model) {
                                if (mStaffTagCallback != null) {
                                    mStaffTagCallback.onTagClick(userTag);
                                }
                            }
                        });

                if (mItemManger != null) {
                    roleItemModel.setItemManager(mItemManger);
                }

                roleItemModel.setStableIdText("tag" + (count++))
                        .setDrawableId(DrawableIds.ic_user_tag)
                        .addTo(this);
            }

            if (isTagsEdit && isEditable) {
                addTagsAddItem(tags);
            }
            SpaceEpoxyModel space = new SpaceEpoxyModel();
            space.setCharSequenceIdValue("tags space").addTo(this);
        } else {
            // When editable with no tags, the add row is shown and the list passed on may be null.
            if (isEditable) {
                addTagsAddItem(tags);
            }
        }
    }

    /**
     * The title text doubles as the row ID, so two sections with the same title text would produce
     * clashing IDs.
     */
    private void addTitleItem(final String title, boolean isShowDone, ModelClickListener listener) {
        ItemTitleEpoxyModel itemTitle = new ItemTitleEpoxyModel();
        itemTitle.setTitle(title).setIdText(title).setShowEdit(isShowDone).setListener(listener).addTo(this);
    }

    /**
     * The description shows the done label while the section is in edit mode and the edit label
     * otherwise; the listener is the section's title callback.
     */
    private void addTitleItem(final String title, boolean isShowEdit, boolean isEdit, ModelClickListener listener) {
        ItemTitleEpoxyModel itemTitle = new ItemTitleEpoxyModel();
        itemTitle.setTitle(title).setIdText(title)
                .setDesc(mContext.getString(isEdit ? StringResourceIds.uum_done : StringResourceIds.uum_edit))
                .setShowEdit(isShowEdit)
                .setListener(listener).addTo(this);
    }

    /**
     * The key resource also serves as the stable ID, so each key may be used by only one such row
     * per build.
     */
    private void addInfoItem(final int idRes, String idText, final int valueRes, boolean needNavigate, final ModelClickListener listener) {
        ItemEpoxyModel item = new ItemEpoxyModel();
        item.setKeyRes(idRes).setStableId(idRes).setValue(idText)
                .setHideArrow(!needNavigate)
                .setValueRes(valueRes)
                .setListener(listener)
                .addTo(this);
    }


    /**
     * The key resource is the model ID. The listener is attached only when needNavigate is true,
     * so read-only rows ignore taps even when a listener is passed.
     */
    private void addSimpleInfoItem(final int idRes, String idText, final int valueRes, boolean needNavigate, final ModelClickListener listener) {
        SimpleItemEpoxyModel item = new SimpleItemEpoxyModel();
        item.id(idRes);
        item.setKeyRes(idRes).setValue(idText);
        if (needNavigate) {
            item.setListener(listener);
        }
        item.setValueRes(valueRes)
                .addTo(this);
    }

    /**
     * Add rows use a fixed sequence string per section, so each section can show at most one add
     * row per build.
     */
    private void addTeamAddItem() {
        AddItemModelImpl item = new AddItemModelImpl();
        item.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                if (mStaffTeamCallback != null) {
                    mStaffTeamCallback.onAddTeam();
                }
            }
        })
                .setSequenceValue("team empty")
                .setTextValue(mContext.getString(StringResourceIds.uum_add_team))
                .setShowDividerValue(false)
                .addTo(this);
    }

    /**
     * Passes the role list captured at build time, which may be null.
     */
    private void addRoleAddItem(final ArrayList<Role> roles) {
        AddItemModelImpl item = new AddItemModelImpl();
        item.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                if (mStaffRoleCallback != null) {
                    mStaffRoleCallback.onAddRoles(roles);
                }
            }
        })
                .setSequenceValue("role empty")
                .setTextValue(mContext.getString(StringResourceIds.uum_add_role))
                .setShowDividerValue(false)
                .addTo(this);
    }

    private void addTagsAddItem(final List<UserTags> tags) {
        AddItemModelImpl item = new AddItemModelImpl();
        item.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                if (mStaffTagCallback != null) {
                    mStaffTagCallback.onAddTags(tags);
                }
            }
        })
                .setSequenceValue("tag empty")
                .setTextValue(mContext.getString(StringResourceIds.uum_add_tag))
                .setShowDividerValue(false)
                .addTo(this);
    }

    /**
     * The add-supervisor row uses its own sequence string, so it does not clash with the other
     * sections' add rows.
     */
    private void addReportToAddItem() {
        AddItemModelImpl item = new AddItemModelImpl();
        item.setListenerValue(new ModelClickListener<AddItemModel>() {

            @Override
            public void handleClick(AddItemModel model) {
                if (mStaffReportToCallback != null) {
                    mStaffReportToCallback.onAddReportTo();
                }
            }
        })
                .setSequenceValue("REPORT_TO_EMPTY")
                .setTextValue(mContext.getString(StringResourceIds.user_profile_add_supervisor))
                .setShowDividerValue(false)
                .addTo(this);
    }

    /**
     * Collects one department per distinct non-empty site ID for the location callback. The
     * location name is shown only when at least one such site exists.
     */
    private void initLocation() {
        ArrayList<Department> sites = new ArrayList<>();
        ArrayList<Department> departments = mCompanyWorkerInfo.getDepartment();
        if (departments != null) {
            // keep the first department of each distinct site
            ArrayList<String> filterSids = new ArrayList<>();
            // Departments [A(site s1), B(s1), C(s2), D(no site)] yield sites [A, C]: B repeats s1
            // and D has an empty site ID.
            for (int i = 0; i < departments.size(); i++) {
                Department department = departments.get(i);
                if (!TextUtils.isEmpty(department.getSiteId()) && !filterSids.contains(department.getSiteId())) {
                    sites.add(department);
                    filterSids.add(department.getSiteId());
                }
            }
        }
        //可编辑权限
        boolean isEditable = mPrivilegeValidator.canEditStaff(mCompanyWorkerInfo) && !isDeactivateOrDeprovisioning;

        String locationName = mCompanyWorkerInfo.getLocationName();
        String locationId = mCompanyWorkerInfo.getLocationId();
        // An empty stored name with a non-empty ID falls back to the site name held in location
        // preferences.
        if (TextUtils.isEmpty(locationName) && !TextUtils.isEmpty(locationId)) {
            locationName = mLocationPreference.getSiteName(locationId);
        }
        // No departments with a site means no location is displayed, even if the record has a
        // name.
        if (sites.isEmpty()) {
            locationName = null;
        }
        addSimpleInfoItem(StringResourceIds.user_info_location, locationName,
                StringResourceIds.user_profile_hint_unpressable,
                isEditable, new ModelClickListener() {
                    @Override
                    public void handleClick(EpoxyModel model) {
                        if (mStaffBaseCallBack != null) {
                            // The location ID is read at click time, while the site list is the
                            // one built in this call.
                            mStaffBaseCallBack.onLocationClick(mCompanyWorkerInfo.getLocationId(), sites);
                        }
                    }
                });
    }

    /**
     * Recomputed on every call from the record's current departments; the role section calls it
     * once per role.
     */
    private List<String> getDepartmentList() {
        return BaseContext.Companion.extractDepartmentSiteIds(mCompanyWorkerInfo.getDepartment());
    }

    /**
     * Each toggle flips one section's flag and triggers a full rebuild; the other sections keep
     * their flags.
     */
    public void toggleTeamEdit() {
        isTeamEdit = !isTeamEdit;
        requestModelBuild();
    }

    public void toggleReportToEdit() {
        isReportToEdit = !isReportToEdit;
        requestModelBuild();
    }

    public void toggleRoleEdit() {
        isRoleEdit = !isRoleEdit;
        requestModelBuild();
    }

    public void toggleTagsEdit() {
        isTagsEdit = !isTagsEdit;
        requestModelBuild();
    }

    /**
     * Setting the record starts a rebuild, which is the usual way the first build is triggered.
     */
    public void setCompanyWorkerInfo(CompanyWorkerInfo companyWorkerInfo) {
        mCompanyWorkerInfo = companyWorkerInfo;
        requestModelBuild();
    }

    /**
     * Callback setters do not rebuild; listeners read these fields at click time, so a callback
     * set later still receives taps.
     */
    public void setStaffBaseCallback(StaffBaseCallback staffBaseCallback) {
        mStaffBaseCallBack = staffBaseCallback;
    }

    public void setStaffReportToCallback(StaffReportToCallback staffReportToCallback) {
        mStaffReportToCallback = staffReportToCallback;
    }

    public void setStaffRoleCallback(StaffRoleCallback staffRoleCallback) {
        mStaffRoleCallback = staffRoleCallback;
    }

    public void setStaffTagCallback(StaffTagCallback staffTagCallback) {
        mStaffTagCallback = staffTagCallback;
    }

    public void setStaffTeamCallback(StaffTeamCallback staffTeamCallback) {
        mStaffTeamCallback = staffTeamCallback;
    }

    /**
     * Base-info events. Values are the unformatted ones from the record, such as the raw phone and
     * area code, and the raw onboard seconds.
     */
    public interface StaffBaseCallback {
        void onMobileClick(String phone, String areaCode);

        void onNameClick(String firstName, String lastName);

        void onOnboardDateClick(long value);

        void onWhatIDoClick(String id, String value);

        void onEmployeeIdClick(String id, String employeeId);

        void onAliasClick(String id, String name);

        /**
         * Receives the record's location ID and the sites list, which holds one department per
         * distinct site.
         */
        void onLocationClick(String locationId, ArrayList<Department> sites);
    }

    /**
     * Report-to events: title tap toggles editing, add opens a picker, and the per-row event comes
     * from swipe-delete.
     */
    public interface StaffReportToCallback {
        void onReportToTitleClick();

        void onAddReportTo();

        void onReportToClick(ReportToUser reportTo);
    }

    /**
     * Team events: onTeamClick comes from a row's delete action and onTeamSecondaryClick from a
     * tap on the row itself.
     */
    public interface StaffTeamCallback {
        void onTeamTitleClick();

        void onAddTeam();

        void onTeamClick(Department department);

        void onTeamSecondaryClick(Department department);
    }

    /**
     * Role events: onRoleClick comes from swipe-delete, and onRoleRemove from tapping a role the
     * user may access.
     */
    public interface StaffRoleCallback {
        void onRoleTitleClick();

        void onAddRoles(ArrayList<Role> roles);

        void onRoleClick(List<Department> departments, Role role);

        void onRoleRemove(Role role);
    }

    /**
     * Tag events: onTagClick comes from swipe-delete, and onAddTags receives the current tag list,
     * which may be null.
     */
    public interface StaffTagCallback {
        void onTagsTitleClick();

        void onAddTags(List<UserTags> tags);

        void onTagClick(UserTags tag);
    }
}
