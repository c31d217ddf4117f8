/*
 * Builds the scrollable add-user form as an Epoxy list and relays the user's edits through
 * AddUserCallback. setAddUserInfo stores a UserAddParams snapshot and requests a rebuild.
 * buildModels then reads the snapshot top to bottom: header and basic fields, job section,
 * identification, report-to, roles and teams. Text watchers, switches and row listeners pass each
 * change to the callback rather than writing the snapshot, so new values appear only when a fresh
 * snapshot is set. Field validation listeners update boolean flags that isValidate combines. The
 * set…Focus methods mark one field for the next build only.
 */
package com.privovio.user.ui.add;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.helpers.GroupIcons;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.ui.model.AddItemModel;
import com.privovio.basebusiness.ui.model.AddItemModelImpl;
import com.privovio.basebusiness.ui.model.DividerModel;
import com.privovio.basebusiness.ui.model.InfoItemModel;
import com.privovio.basebusiness.ui.model.ItemEditModel;
import com.privovio.basebusiness.ui.model.ItemEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemModel;
import com.privovio.basebusiness.ui.model.ItemSummaryEpoxyModel;
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel;
import com.privovio.basebusiness.ui.model.PlainTextItemModel;
import com.privovio.basebusiness.ui.model.PlainTextItemModelBuilderImpl;
import com.privovio.basebusiness.ui.model.SpaceModel;
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel;
import com.privovio.basebusiness.ui.model.SwitchItem;
import com.privovio.basebusiness.ui.model.SwitchItemEpoxyModel;
import com.privovio.basebusiness.ui.model.UserItemEpoxyModel;
import com.privovio.basebusiness.ui.model.UserItemModel;
import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.R;
import com.privovio.user.StringResourceIds;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.ui.helper.IdentificationHelper;
import com.privovio.user.ui.profile.profileedit.ProfileEditHeaderEpoxyModel;
import com.privovio.user.ui.profile.profileedit.ProfileEditHeaderModel;
import app.role.RoleApi;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.List;

public class AddUserController extends EpoxyController {
    /**
     * Snapshot read by every build; buildModels dereferences it without a null check, so it must
     * be set before the first build.
     */
    private UserAddParams mAddUserInfo;
    private Context mContext;
    private RoleApi mRoleManageService;
    /**
     * Each of these three flags is flipped by its toggle method, which then requests a rebuild.
     */
    private boolean isReportToEdit;
    private boolean isRoleEdit;
    private boolean isTeamEdit;
    /**
     * The three checkers below are called during buildModels without null checks, so they must be
     * assigned before a build runs: mValidator and mCategoryValidator gate the identification and
     * role sections, and mPrivilegeValidator gates the add-team row.
     */
    AppPreferences mAppPreference;
    PrivilegeChecker mCategoryValidator;
    PermissionChecker mValidator;
    PrivilegeValidator mPrivilegeValidator;
    /**
     * Listeners that test for null skip the event when this is unset, while the text watchers,
     * switches, avatar, location, password and onboard handlers call it directly, so it must be
     * set before the list is interactive.
     */
    private AddUserCallback mCallback;
    /**
     * Field to flag as focused on the next build: -1 none, 0 first name, 1 last name, 2 email, 3
     * job title, 4 employee id; buildModels resets it to -1 after one use.
     */
    private int mFocusItem = -1;
    /**
     * Read at build time for the header's edit state and again at click time to decide whether
     * onAvatarEdit fires; setEditAvatar does not rebuild, so the header picks up a change only on
     * the next build.
     */
    private boolean isCanEditAvatar = false;
    @AutoModel
    ProfileEditHeaderEpoxyModel mProfileEditHeaderModel;
    @AutoModel
    ItemSummaryEpoxyModel mCountryCode;
    @AutoModel
    UserTextItemModel mFirstName;
    @AutoModel
    UserTextItemModel mLastName;
    @AutoModel
    UserTextItemModel mAlias;
    @AutoModel
    UserTextItemModel mJobTitle;
    @AutoModel
    UserTextItemModel mEmployeeId;
    @AutoModel
    UserTextItemModel mEmail;
    @AutoModel
    UserTextItemModel mPhone;
    @AutoModel
    UserTextItemModel mId;
    @AutoModel
    UserTextItemModel mName;
    /**
     * These flags start true, so a field whose validation listener never reports counts as valid
     * in isValidate.
     */
    private boolean isFirstNameValidate = true;
    private boolean isLastNameValidate = true;
    private boolean isAliasValidate = true;
    private boolean isJobTitleValidate = true;
    private boolean isEmployeeIdValidate = true;

    /**
     * The RoleApi is looked up once through the Router using the "/singleton" path and the given
     * context.
     */
    public AddUserController(final Context pContext) {
        mContext = pContext;
        mRoleManageService = Router.getService(RoleApi.class, "/singleton", pContext);
    }

    /**
     * Uses the key string resource as the stable id, so two info rows with the same key in one
     * build would share an id; when clickable is false the arrow is hidden but the listener is
     * still attached.
     */
    private void addInfoItem(final int pKeyRes, final String pValue, final int pHintRes, final boolean clickable, final
    @DrawableRes int pDrawableId, final ModelClickListener listener) {
        final ItemEpoxyModel itemModel = new ItemEpoxyModel();
        itemModel.setKeyRes(pKeyRes);
        itemModel.setStableId(pKeyRes);
        itemModel.setValue(pValue);
        itemModel.setHideArrow(!clickable);
        itemModel.setValueRes(pHintRes);
        itemModel.setDrawableId(pDrawableId);
        itemModel.setListener(listener);
        itemModel.addTo(this);
    }

    /**
     * Adds one NFC row whose stable id is always "NFC", so it can appear at most once per build. A
     * tap passes the captured token and status back to the callback. Status 4 and status 3 format
     * the code into the disabled or loss-reported strings in the disabled colour. Any other
     * status, such as the 1 passed from initIdentification, shows the bare code in the normal
     * colour; for example, a show token "ab12" is displayed as "AB12".
     */
    public void addNfcItem(final NfcToken token, int status) {
        ModelClickListener clickListener = new ModelClickListener<ItemModel>() {
            @Override
            public void handleClick(ItemModel itemModel) {
                mCallback.onNfcAction(token, status);
            }
        };
        int keyRes = StringResourceIds.user_profile_nfc;
        int pHintRes = StringResourceIds.user_profile_nfc_hint;
        final ItemEpoxyModel itemModel = new ItemEpoxyModel();
        itemModel.setStableIdText("NFC");
        itemModel.setKeyRes(keyRes);
        itemModel.setListener(clickListener);
        itemModel.setValueRes(pHintRes);
        itemModel.setHideArrow(false);
        itemModel.setDrawableId(R.drawable.ic_nfc_26dp);
        itemModel.setNeedSelector(true);
        // Stays empty when the token or its show token is null, so the format calls below never
        // receive a null argument.
        String nfcCode = "";
        if (token != null && token.getShowToken() != null) {
            nfcCode = token.getShowToken().toUpperCase();
        }
        // status 4: disabled, status 3: loss reported
        if (status == 4) {
            itemModel.setValue(mContext.getString(StringResourceIds.user_profile_nfc_disabled, nfcCode));
            itemModel.setValueColor(R.color.uum_profile_item_value_disable);
        } else if (status == 3) {
            itemModel.setValue(mContext.getString(StringResourceIds.user_profile_nfc_loss_reported, nfcCode));
            itemModel.setValueColor(R.color.uum_profile_item_value_disable);
        } else {
            itemModel.setValue(nfcCode);
            itemModel.setValueColor(R.color.uum_profile_item_value);
        }
        itemModel.addTo(this);
    }

    /**
     * Emits a spacer, the report-to title, one swipe-deletable row per non-null worker, and an
     * add-supervisor row. The title and the add row appear even when workers is null or empty.
     */
    private void addReportTo(final ArrayList<SimpleWorkerInfo> workers) {
        SpaceEpoxyModel spaceMode = new SpaceEpoxyModel();
        spaceMode.setCharSequenceIdValue("space6");
        spaceMode.setBackgroundColorValue(R.color.white);
        spaceMode.setHeightValue(AppUtils.dpToPixels(mContext, 10.0F));
        spaceMode.addTo(this);
        final boolean showView = workers != null && !workers.isEmpty();
        final ModelClickListener reportToTitleCLickListener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (null != mCallback) {
                    mCallback.onReportToClick();
                }
            }
        };
        int titleId = StringResourceIds.user_profile_report_to;
        // The four-argument overload with isEdit true gives the title the "done" label and no edit
        // icon; a tap calls onReportToClick.
        addTitleItem(mContext.getString(titleId), false, true, reportToTitleCLickListener);
        if (showView) {
            for (final SimpleWorkerInfo worker : workers) {
                if (null == worker)
                    continue;
                UserItemEpoxyModel workerModel = new UserItemEpoxyModel();
                // NameUtils combines first name, last name and full name into the row's display
                // name.
                workerModel.setKeyValue(NameUtils.getDisplayName(worker.getWorkerFirstName(), worker.getWorkerLastName(),
                        worker.getWorkerName()));
                workerModel.setEditMode(true);
                workerModel.setSwipeEnable(true);
                // A swipe-delete only reports the worker to the callback; the row goes away only
                // after a new snapshot without that worker is set.
                workerModel.setDelListener(new ModelClickListener<UserItemModel>() {
                    @Override
                    public void handleClick(UserItemModel pModel) {
                        if (null != mCallback) {
                            mCallback.onReportToSelected(worker);
                        }
                    }
                });
                // Taps on a worker row do nothing.
                workerModel.setListener(new ModelClickListener<UserItemModel>() {
                    @Override
                    public void handleClick(final UserItemModel pModel) {
                    }
                });
                // The worker id becomes the Epoxy id, so worker ids must be unique within one
                // build.
                workerModel.setIdText(worker.getWorkerId());
                workerModel.setValue(worker.getWhatIDo());
                workerModel.setAvatar(worker.getWorkerAvatar());
                workerModel.setFirstName(worker.getWorkerFirstName());
                workerModel.setLastName(worker.getWorkerLastName());
                workerModel.setName(worker.getWorkerName());
                workerModel.addTo(this);
            }
        }
        addReportToAddItem();
    }

    /**
     * Always-present row for adding a supervisor; the fixed id "REPORT_TO_EMPTY" limits it to one
     * per build.
     */
    private void addReportToAddItem() {
        AddItemModelImpl addItemModel = new AddItemModelImpl();
        addItemModel.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                if (null != mCallback) {
                    mCallback.onAddSupervisor();
                }
            }
        });
        addItemModel.setSequenceValue("REPORT_TO_EMPTY");
        String text = mContext.getString(StringResourceIds.user_profile_add_supervisor);
        addItemModel.setTextValue(text);
        addItemModel.setShowDividerValue(false);
        addItemModel.addTo(this);
    }

    /**
     * Adds the single "add role" row with the fixed id "role empty"; a tap calls onAddRole when a
     * callback is set.
     */
    private void addRoleAddItem(ArrayList<Role> roles) {
        AddItemModelImpl addItemModel = new AddItemModelImpl();
        addItemModel.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                if (null != mCallback) {
                    mCallback.onAddRole();
                }
            }
        });
        addItemModel.setSequenceValue("role empty");
        String text = mContext.getString(StringResourceIds.uum_add_role);
        addItemModel.setTextValue(text);
        addItemModel.setShowDividerValue(false);
        addItemModel.addTo(this);
    }

    /**
     * Unlike addInfoItem, this marks the row clickable in every case but attaches the listener
     * only when clickable is true. The key resource is again the stable id.
     */
    private void addSimpleInfoItem(final int pKeyRes, final String pValue, final int pHintRes, final boolean clickable,
                                   ModelClickListener pListener) {
        final InfoItemModel itemModel = new InfoItemModel();
        itemModel.setKeyRes(pKeyRes);
        itemModel.setStableId(pKeyRes);
        itemModel.setClickable(true);
        itemModel.setValue(pValue);
        if (clickable) {
            itemModel.setListener(pListener);
        }
        itemModel.setHintRes(pHintRes);
        itemModel.addTo(this);
    }

    /**
     * Adds the single "add team" row with the fixed id "team empty"; initGroup shows it only when
     * the privilege check allows adding teams.
     */
    private void addTeamAddItem() {
        AddItemModelImpl addItemModel = new AddItemModelImpl();
        addItemModel.setListenerValue(new ModelClickListener<AddItemModel>() {
            @Override
            public void handleClick(AddItemModel model) {
                if (null != mCallback) {
                    mCallback.onAddTeam();
                }
            }
        });
        addItemModel.setSequenceValue("team empty");
        String text = mContext.getString(StringResourceIds.uum_add_team);
        addItemModel.setTextValue(text);
        addItemModel.setShowDividerValue(false);
        addItemModel.addTo(this);
    }

    /**
     * Three-argument title with no done/edit label. The title text doubles as the model id, so
     * titles with equal text in one build share an id.
     */
    private void addTitleItem(final String pTitle, final boolean pShowEdit, final ModelClickListener modelClickListener) {
        final ItemTitleEpoxyModel itemModel = new ItemTitleEpoxyModel();
        itemModel.setTitle(pTitle);
        itemModel.setIdText(pTitle);
        itemModel.setShowEdit(pShowEdit);
        itemModel.setListener(modelClickListener);
        itemModel.addTo(this);
    }

    /**
     * Emits the avatar header, a spacer, the first name, last name and email fields, the location
     * and password rows, the switches chosen by password mode, and a closing divider and spacer.
     */
    private void initBaseInfo() {
        mProfileEditHeaderModel.setAvatar(mAddUserInfo.avatar);
        mProfileEditHeaderModel.setAvatarFile(mAddUserInfo.avatarFile);
        mProfileEditHeaderModel.setCanEditAvatar(isCanEditAvatar);
        mProfileEditHeaderModel.setListener(new ModelClickListener<ProfileEditHeaderModel>() {
            @Override
            public void handleClick(ProfileEditHeaderModel model) {
                // The edit permission is checked at tap time, so a tap is ignored whenever
                // isCanEditAvatar is false at that moment.
                if (isCanEditAvatar) {
                    mCallback.onAvatarEdit();
                }
            }
        });
        mProfileEditHeaderModel.addTo(this);
        {
            SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
            spaceModel.setCharSequenceIdValue("space4");
            spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 20.0F));
            spaceModel.addTo(this);
        }
        mFirstName.setName("First Name");
        mFirstName.setHint(mContext.getString(StringResourceIds.user_add_first_name));
        mFirstName.setText(trimString(mAddUserInfo.email));
        mFirstName.setMaxLength(30);
        // True only on the build right after setFirstNameFocus, because buildModels clears
        // mFocusItem afterwards; the other fields compare against their own index the same way.
        mFirstName.setLastField(mFocusItem == 0);
        // Each edit is forwarded to the callback and not kept here; the field shows the new value
        // on rebuild only once a new snapshot carries it.
        mFirstName.setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mCallback.onFirstNameChanged(editable.toString());
            }
        });
        mFirstName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Stores the field's latest validation result for isValidate.
        mFirstName.setValidationListener(new UserItemEditModel.OnValidationListener() {
            @Override
            public void onValidationResult(boolean isValid) {
                isFirstNameValidate = isValid;
            }
        });
        mFirstName.addTo(this);
        mLastName.setName("Last Name");
        mLastName.setHint(mContext.getString(StringResourceIds.user_add_last_name));
        mLastName.setText(trimString(mAddUserInfo.phone));
        mLastName.setLastField(mFocusItem == 1);
        mLastName.setMaxLength(30);
        mLastName.setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mCallback.onLastNameChanged(editable.toString());
            }
        });
        mLastName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mLastName.setValidationListener(new UserItemEditModel.OnValidationListener() {
            @Override
            public void onValidationResult(boolean isValid) {
                isLastNameValidate = isValid;
            }
        });
        mLastName.addTo(this);
        mEmail.setName("Email");
        mEmail.setHint(mContext.getString(StringResourceIds.user_add_Email));
        mEmail.setText(trimString(mAddUserInfo.alias));
        mEmail.setLastField(mFocusItem == 2);
        mEmail.setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mCallback.onEmailChanged(editable.toString());
            }
        });
        mEmail.addTo(this);
        // Divider ids are fixed strings, so each divider keeps a stable identity across rebuilds.
        final EpoxyModel<View> dividerModel = new DividerModel(DividerModel.DividerStyle.START_MARGIN);
        dividerModel.id("divider email");
        dividerModel.addTo(this);
        // The location and password rows sit between the email divider and the switches; initPsw's
        // value text depends on the same passwordByUser flag tested next.
        initLocation();
        initPsw();
        // Password chosen by the user shows one switch for sending the invitation now. Password
        // set by the admin shows two switches instead, one for email verification and one for a
        // forced password change. Only one branch's switches exist in any build.
        if (mAddUserInfo.passwordByUser) {
            final SwitchItemEpoxyModel sendInvitaionModel = new SwitchItemEpoxyModel();
            sendInvitaionModel.setIdText("send invitation");
            sendInvitaionModel.setChecked(mAddUserInfo.sendInvitation);
            sendInvitaionModel.setContent("Send Invitation right now");
            sendInvitaionModel.setListener(new SwitchItem.CheckChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    mCallback.onSendInvitationChanged(isChecked);
                }
            });
            sendInvitaionModel.addTo(this);
        } else {
            final SwitchItemEpoxyModel sendInvitaionModel = new SwitchItemEpoxyModel();
            sendInvitaionModel.setIdText("Must verify email on first login");
            sendInvitaionModel.setChecked(mAddUserInfo.mustVerifyEmail);
            sendInvitaionModel.setContent("Must verify email on first login");
            sendInvitaionModel.setListener(new SwitchItem.CheckChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    mCallback.onMustVerifyEmailChanged(isChecked);
                }
            });
            sendInvitaionModel.addTo(this);
            final SwitchItemEpoxyModel pswMustChangeModel = new SwitchItemEpoxyModel();
            pswMustChangeModel.setIdText("Must change password on first login");
            pswMustChangeModel.setChecked(mAddUserInfo.mustChangePassword);
            pswMustChangeModel.setContent("Must change password on first login");
            pswMustChangeModel.setListener(new SwitchItem.CheckChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    mCallback.onMustChangePasswordChanged(isChecked);
                }
            });
            pswMustChangeModel.addTo(this);
        }
        // Closing divider and white 10dp spacer end the basic-info block whichever switch branch
        // ran.
        final EpoxyModel<View> lastdividerModel = new DividerModel(DividerModel.DividerStyle.START_MARGIN);
        lastdividerModel.id("divider invitation");
        lastdividerModel.addTo(this);
        SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
        spaceModel.setCharSequenceIdValue("space0");
        spaceModel.setBackgroundColorValue(R.color.white);
        spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 10.0F));
        spaceModel.addTo(this);
    }

    /**
     * Emits a spacer, the team title with the "edit" label and no edit icon, one swipe-deletable
     * row per department, an optional add row, and a closing spacer. mAddUserInfo.departments must
     * be non-null, because the loop iterates it directly.
     */
    private void initGroup() {
        {
            SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
            spaceModel.setCharSequenceIdValue("space8");
            spaceModel.setBackgroundColorValue(R.color.white);
            spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 10.0F));
            spaceModel.addTo(this);
        }
        final ModelClickListener teamCLickListener;
        final String title = mContext.getString(StringResourceIds.user_profile_team);
        boolean pShowEdit = false;
        teamCLickListener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (null != mCallback) {
                    mCallback.onAddTeam();
                }
            }
        };
        addTitleItem(title, pShowEdit, false, teamCLickListener);
        final List<Department> teams = mAddUserInfo.departments;
        int index = 1;
        for (final Department department : teams) {
            final PlainTextItemModelBuilderImpl plainTextItemModelBuilder = new PlainTextItemModelBuilderImpl();
            // Prefers the department's full name and falls back to the short name when the full
            // name is null or empty.
            plainTextItemModelBuilder.setValue(!TextUtils.isEmpty(department.getFullName()) ? department.getFullName() :
                    department.getName());
            plainTextItemModelBuilder.setSwipeEnable(true);
            plainTextItemModelBuilder.editMode(true);
            plainTextItemModelBuilder.isValueEllipsizeMiddle(true);
            // A swipe-delete reports the department to onTeamSelected; a tap on the row does
            // nothing.
            plainTextItemModelBuilder.delListener(new ModelClickListener<PlainTextItemModel>() {
                @Override
                public void handleClick(PlainTextItemModel model) {
                    if (null != mCallback) {
                        mCallback.onTeamSelected(department);
                    }
                }
            });
            // Ids are assigned by position as team1, team2 and so on, so removing a department
            // shifts the ids of the rows after it.
            plainTextItemModelBuilder.setIdText("team" + index++);
            plainTextItemModelBuilder.setListener(new ModelClickListener<PlainTextItemModel>() {
                @Override
                public void handleClick(PlainTextItemModel pModel) {
                }
            });
            // GroupIcons picks the row's icon from the department.
            int drawables = GroupIcons.getGroupIcon(department);
            plainTextItemModelBuilder.setDrawableId(drawables);
            plainTextItemModelBuilder.addTo(this);
        }
        if (mPrivilegeValidator.canAddTeam()) {
            addTeamAddItem();
        }
        SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
        spaceModel.setCharSequenceIdValue("space9");
        spaceModel.setBackgroundColorValue(R.color.white);
        spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 10.0F));
        spaceModel.addTo(this);
    }

    /**
     * The face row needs both a create permission and category access, while NFC needs only its
     * edit permission. IdentificationHelper decides from the two flags whether the section is
     * shown at all.
     */
    private void initIdentification() {
        addTitleItem(mContext.getString(StringResourceIds.uum_identification), false, null);
        final ModelClickListener clickListener = new ModelClickListener<ItemModel>() {
            @Override
            public void handleClick(ItemModel itemModel) {
                if (null != mCallback) {
                    mCallback.onFaceIdClick(mAddUserInfo.employeeId);
                }
            }
        };
        // Both checks are called with false and null arguments here.
        boolean showFace = mValidator.isFaceCreateAllowed(false, null) && mCategoryValidator.hasFaceAccess();
        boolean pNfcEnabled = mValidator.isNfcEditAllowed(false, null);
        if (IdentificationHelper.isIdentificationVisible(showFace, pNfcEnabled)) {
            final String title2 = mContext.getString(StringResourceIds.uum_identification);
            addTitleItem(title2, false, null);
            if (pNfcEnabled) {
                addNfcItem(mAddUserInfo.nfcToken, 1);
            }
            if (showFace) {
                // The face row shows an empty value when employeeId is empty and the "registered"
                // string otherwise; a tap sends the employeeId to onFaceIdClick.
                addInfoItem(StringResourceIds.user_profile_face, TextUtils.isEmpty(mAddUserInfo.employeeId) ? "" :
                                mContext.getString(StringResourceIds.uum_registered),
                        StringResourceIds.user_profile_mobile_hint, true, R.drawable.ic_face_id_26dp, clickListener);
            }
        }
    }

    /**
     * Emits the job title and employee id fields with their validators, a divider, the
     * onboard-date row and a closing spacer. The job title field is capped at 30 characters and
     * the employee id field at 50.
     */
    private void initJobInfo() {
        String title2;
        title2 = mContext.getString(StringResourceIds.user_add_job_information);
        addTitleItem(title2, false, null);
        mJobTitle.setName(mContext.getString(StringResourceIds.user_add_job_title));
        mJobTitle.setHint(mContext.getString(StringResourceIds.user_add_job_hint));
        mJobTitle.setText(mAddUserInfo.jobTitle);
        mJobTitle.setMaxLength(30);
        // Focus indices 3 and 4 belong to these fields, but only first name, last name and email
        // have public setters for mFocusItem.
        mJobTitle.setLastField(mFocusItem == 3);
        mJobTitle.setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mCallback.onJobTitleChanged(editable.toString());
            }
        });
        mJobTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mJobTitle.setValidationListener(new UserItemEditModel.OnValidationListener() {
            @Override
            public void onValidationResult(boolean isValid) {
                isJobTitleValidate = isValid;
            }
        });
        mJobTitle.addTo(this);
        mEmployeeId.setName(mContext.getString(StringResourceIds.user_add_employee_title));
        mEmployeeId.setHint(mContext.getString(StringResourceIds.user_add_employee_hint));
        mEmployeeId.setText(mAddUserInfo.countryCode);
        mEmployeeId.setMaxLength(50);
        mEmployeeId.setLastField(mFocusItem == 4);
        mEmployeeId.setTextWatcher(new ItemEditModel.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mCallback.onEmployeeIdChanged(editable.toString());
            }
        });
        mEmployeeId.setValidationListener(new UserItemEditModel.OnValidationListener() {
            @Override
            public void onValidationResult(boolean isValid) {
                isEmployeeIdValidate = isValid;
            }
        });
        mEmployeeId.addTo(this);
        final EpoxyModel<View> dividerModel = new DividerModel(DividerModel.DividerStyle.START_MARGIN);
        dividerModel.id("divider on board");
        dividerModel.addTo(this);
        String boardText;
        boardText = AppUtils.formatDate(1000L * mAddUserInfo.userId);
        int boardResId = StringResourceIds.user_profile_onboard_date;
        int hintresId = StringResourceIds.user_profile_hint_unpressable;
        // The hint is the "unpressable" resource, yet clickable is true, so taps still reach
        // onOnboardDateClick.
        addSimpleInfoItem(boardResId, boardText, hintresId, true, new ModelClickListener<InfoItemModel>() {
            @Override
            public void handleClick(InfoItemModel model) {
                mCallback.onOnboardDateClick(mAddUserInfo.userId);
            }
        });
        SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
        spaceModel.setCharSequenceIdValue("space job");
        spaceModel.setBackgroundColorValue(R.color.white);
        spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 10.0F));
        spaceModel.addTo(this);

    }

    /**
     * Shows the department name, or an empty value when no department is set. A tap passes the
     * current department, possibly null, to onLocationClick.
     */
    private void initLocation() {
        Department department = mAddUserInfo.department;
        String name;
        if (department == null) {
            name = "";
        } else {
            name = department.getName();
        }
        addSimpleInfoItem(StringResourceIds.user_info_location, name, StringResourceIds.user_profile_hint_unpressable
                , true, new ModelClickListener() {
                    @Override
                    public void handleClick(EpoxyModel model) {
                        mCallback.onLocationClick(mAddUserInfo.department);
                    }
                });
    }

    /**
     * The value text names who sets the password, picked by passwordByUser. The same resource
     * serves as both key and hint. A tap hands the mode and the current password to the callback.
     */
    private void initPsw() {
        String pValue = mAddUserInfo.passwordByUser ? mContext.getString(StringResourceIds.user_add_psw_by_user) : mContext
                .getString(StringResourceIds.user_add_psw_by_admin);
        final int pHintRes = StringResourceIds.user_add_password;
        final boolean clickable = true;
        final int pKeyRes = StringResourceIds.user_add_password;

        addSimpleInfoItem(pKeyRes, pValue, pHintRes, clickable, new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                mCallback.onPasswordClick(mAddUserInfo.passwordByUser, mAddUserInfo.password);
            }
        });
    }

    private void initReportTo() {
        addReportTo(mAddUserInfo.workers);
    }

    /**
     * The whole role section, spacer included, is skipped unless canAccessWithRolesAndSite passes.
     * The roles are copied into a new ArrayList, and a null list stays null, which addRoleItem
     * treats as empty.
     */
    private void initRole() {
        if (mValidator.canAccessWithRolesAndSite(null, null, null)) {
            SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
            spaceModel.setCharSequenceIdValue("space7");
            spaceModel.setBackgroundColorValue(R.color.white);
            spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 10.0F));
            spaceModel.addTo(this);
            addRoleItem(mAddUserInfo.roles == null ? null : new ArrayList<>(mAddUserInfo.roles), false, true, true, true);
        }
    }

    /**
     * Maps null or empty input to "" and returns anything else unchanged; no whitespace is
     * removed, so " Ann " stays " Ann ".
     */
    private String trimString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }


    /**
     * The title appears when roles exist or pShowAdd is set. Its edit icon shows only with both
     * pShowEdit and roles, and editMode picks the "done" or "edit" label. Each non-null role gets
     * a row with ids ROLE1, ROLE2 and so on. With roles, the add row needs editMode and pShowAdd;
     * without roles, pShowAdd alone. For example, initRole passes (false, true, true, true) with
     * two roles, giving a "done" title, rows ROLE1 and ROLE2, and the add row.
     */
    public void addRoleItem(final ArrayList<Role> roleArray, boolean pShowEdit, boolean swipe, boolean editMode,
                            boolean pShowAdd) {
        final boolean isShowTitle;
        isShowTitle = null != roleArray && !roleArray.isEmpty();
        final ModelClickListener modelClickListener = new ModelClickListener() {
            @Override
            public void handleClick(EpoxyModel model) {
                if (null != mCallback) {
                    mCallback.onAddRole();
                }
            }
        };
        if (isShowTitle || pShowAdd) {
            addTitleItem(mContext.getString(StringResourceIds.uum_role_title), (pShowEdit && isShowTitle), editMode,
                    modelClickListener);
        }
        int index = 1;
        if (isShowTitle) {
            for (final Role role : roleArray) {
                if (null == role)
                    continue;

                // The row value is the role's attribute name, or "" when that is null or empty;
                // the key is the role name, blank-guarded the same way.
                final boolean isEmpty = TextUtils.isEmpty(role.getAttributeName());
                final String sequence = isEmpty ? "" : role.getAttributeName();

                ItemEpoxyModel itemEpoxyModel = new ItemEpoxyModel();
                itemEpoxyModel.setKeyValue(TextUtils.isEmpty(role.getName()) ? "" : role.getName());
                itemEpoxyModel.setHideArrow(true);
                itemEpoxyModel.setEditMode(editMode);
                itemEpoxyModel.setSwipeEnable(swipe);
                // A swipe-delete calls onRoleSelected, while a tap calls onRoleRemoveClick, both
                // with the captured role.
                itemEpoxyModel.setDelListener(new ModelClickListener<ItemModel>() {
                    @Override
                    public void handleClick(ItemModel model) {
                        if (null != mCallback) {
                            mCallback.onRoleSelected(role);
                        }
                    }
                });
                itemEpoxyModel.setListener(new ModelClickListener<ItemModel>() {
                    @Override
                    public void handleClick(ItemModel model) {
                        if (null != mCallback) {
                            mCallback.onRoleRemoveClick(role);
                        }
                    }
                });
                itemEpoxyModel.setStableIdText("ROLE" + index++);
                // System roles or groups get the admin icon and all others the custom-role icon.
                itemEpoxyModel.setDrawableId(role.isSystemRoleOrGroup() ? R.drawable.ic_admin_role : R.drawable
                        .ic_custom_role);
                itemEpoxyModel.setValue(sequence);

                itemEpoxyModel.addTo(this);
            }
            if (editMode && pShowAdd) {
                addRoleAddItem(roleArray);
            }
        } else if (pShowAdd) {
            addRoleAddItem(roleArray);
        }

    }

    /**
     * Sections are emitted in a fixed order, which is also their on-screen order. Resetting
     * mFocusItem last keeps a focus request in effect for exactly one build.
     */
    @Override
    protected void buildModels() {
        AddUserTitleModel titleModel = new AddUserTitleModel();
        titleModel.setTitle("desc");
        titleModel.addTo(this);
        initBaseInfo();
        initJobInfo();
        initIdentification();
        initReportTo();
        initRole();
        initGroup();
        {
            SpaceEpoxyModel spaceModel = new SpaceEpoxyModel();
            spaceModel.setCharSequenceIdValue("space10");
            spaceModel.setBackgroundColorValue(R.color.white);
            spaceModel.setHeightValue(AppUtils.dpToPixels(mContext, 20.0F));
            spaceModel.addTo(this);
        }
        mFocusItem = -1;
    }


    /**
     * True only when all five field flags hold; each flag reflects the last result its field
     * reported, or its initial true.
     */
    public boolean isValidate() {
        return isFirstNameValidate && isLastNameValidate && isAliasValidate && isJobTitleValidate &&
                isEmployeeIdValidate;
    }

    /**
     * Replaces the snapshot and asks Epoxy for a rebuild, which then runs buildModels.
     */
    public void setAddUserInfo(UserAddParams addUserInfo) {
        mAddUserInfo = addUserInfo;
        requestModelBuild();
    }

    /**
     * Same as above, but Epoxy delays the rebuild by pDelay milliseconds.
     */
    public void setAddUserInfo(UserAddParams addUserInfo, int pDelay) {
        mAddUserInfo = addUserInfo;
        requestDelayedModelBuild(pDelay);
    }

    /**
     * Events the controller forwards to its host. The controller stores none of the edited values,
     * so the host must apply them and pass a new snapshot back to setAddUserInfo.
     */
    interface AddUserCallback {

        void onSendInvitationChanged(boolean isChecked);

        void onMustVerifyEmailChanged(boolean isChecked);

        void onMustChangePasswordChanged(boolean isChecked);

        void onOnboardDateClick(Long pTimeStamp);

        void onReportToSelected(SimpleWorkerInfo worker);

        void onReportToClick();

        void onAddSupervisor();

        void onRoleSelected(Role role);

        void onAddRole();

        void onAddTeam();

        void onTeamSelected(Department department);

        void onJobTitleChanged(String pString);

        void onEmployeeIdChanged(String pString);

        void onPasswordClick(boolean pBoolean, String pString);

        void onFaceIdClick(String pString);

        void onNfcAction(NfcToken token, int status);

        void onRoleRemoveClick(Role role);

        void onLocationClick(Department department);

        void onFirstNameChanged(String firstName);

        void onLastNameChanged(String lastName);

        void onEmailChanged(String email);

        void onAvatarEdit();
    }

    public void setCallback(AddUserCallback callback) {
        mCallback = callback;
    }

    /**
     * Requests no rebuild; the flag applies to whichever build runs next. The last name and email
     * setters work the same way.
     */
    public void setFirstNameFocus() {
        mFocusItem = 0;
    }

    public void setLastNameFocus() {
        mFocusItem = 1;
    }

    public void setEmailFocus() {
        mFocusItem = 2;
    }


    /**
     * Each toggle flips its flag and requests a rebuild right away.
     */
    public void toggleReportTo() {
        isReportToEdit = !isReportToEdit;
        requestModelBuild();
    }

    public void toggleRoleEdit() {
        isRoleEdit = !isRoleEdit;
        requestModelBuild();
    }

    public void toggleTeamEdit() {
        isTeamEdit = !isTeamEdit;
        requestModelBuild();
    }

    /**
     * Requests no rebuild; the header shows the new edit state on the next build.
     */
    public void setEditAvatar(final boolean editAvatar) {
        isCanEditAvatar = editAvatar;
    }

    /**
     * Four-argument title: isEdit selects the "done" label when true and the "edit" label when
     * false. The edit icon is controlled separately by pShowEdit.
     */
    private void addTitleItem(final String pTitle, final boolean pShowEdit, boolean isEdit, final ModelClickListener
            modelClickListener) {
        final ItemTitleEpoxyModel itemModel = new ItemTitleEpoxyModel();
        itemModel.setTitle(pTitle);
        itemModel.setIdText(pTitle);
        int lable = isEdit ? StringResourceIds.uum_done : StringResourceIds.uum_edit;
        itemModel.setDesc(mContext.getString(lable));
        itemModel.setShowEdit(pShowEdit);
        itemModel.setListener(modelClickListener);
        itemModel.addTo(this);
    }


}
