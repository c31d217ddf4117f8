/*
 * Drives an add-user form by keeping one UserAddParams object, updating it from text fields,
 * pickers, screen results and EventBus events, and asking the view to redraw from it after each
 * change. Avatar images come from the gallery or the camera, pass through a square UCrop crop, and
 * end up as formData.avatarFile. submit checks a few fields, uploads any avatar, maps the form to
 * an AddUserParam and sends it through userService, and may then send an activation email. The
 * injected fields must be set before onCreate, which registers for EventBus events, starts loading
 * a default department and looks up the device and user chooser services; onDestroy unregisters.
 */
package com.privovio.user.ui.add;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.mvp.BasePresenter;
import app.shared.ui.util.StringUtil;
import app.core.base.rx.RxLifecycleUtils;
import app.args.ChooseUserArgs;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.device.dialog.DeviceDialogProvider;
import app.user.chooser.UserChooserDialogProvider;
import app.user.chooser.UserChooserListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.CardAddedEvent;
import com.privovio.basebusiness.model.RoleList;
import com.privovio.basebusiness.model.Version;
import com.privovio.basebusiness.permission2.PermissionDialogHelper;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.basebusiness.rxjava.PlanLimitTransformer;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.AddUserParam;
import com.privovio.data.models.account.AddUserResult;
import com.privovio.data.models.account.NewAccountRole;
import com.privovio.data.models.account.SendActiveEmailParam;
import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.UserStatus;
import com.privovio.data.models.user.WorkerData;
import com.privovio.user.R;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.util.AvatarUploader;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddUserPresenter extends BasePresenter<AddUserView> {
    /**
     * Crop settings with PNG output, rebuilt by prepareCropFile; every UCrop.of call in
     * onActivityResult passes this, so prepareCropFile must run before it.
     */
    private UCrop.Options cropOptions;
    /**
     * Target file for the camera app's photo; prepareCameraFile deletes the old file and replaces
     * it.
     */
    private File cameraFile;
    private File cropFile;
    /**
     * The single form state that every handler changes and every renderState call redraws from;
     * the text handlers write into fields by the names shown, e.g. first name text goes to email,
     * which buildAddUserParam then sends as the first name.
     */
    private UserAddParams formData = new UserAddParams();
    private DeviceDialogProvider deviceSelectorService;
    private UserChooserDialogProvider userChooserService;

    /**
     * These six fields are package-private so AddUserPresenterMembersInjector can set them after
     * the constructor runs; they stay null until then.
     */
    AppRepository uploadService;
    UserRepository userService;
    Context context;
    SessionManager dataCache;
    ErrorToaster toaster;
    AddUserFragment fragment;

    public AddUserPresenter(AddUserView view) {
        super(view);
    }

    /**
     * The trimmed text goes to formData.email, which buildAddUserParam sends as the first name and
     * which isFormValid and submit require to be non-empty; the redraw is requested with a 500 ms
     * delay instead of at once.
     */
    void onFirstNameTextChanged(String text) {
        formData.email = text.trim();
        view.renderStateDelayed(formData, 500);
    }

    /**
     * Stored in formData.phone, which is sent as the last name and must be non-empty to submit.
     */
    void onLastNameTextChanged(String text) {
        formData.phone = text.trim();
        view.renderStateDelayed(formData, 500);
    }



    /**
     * Stored in formData.alias, the field that is checked as an email address and sent as the
     * email.
     */
    void onEmailTextChanged(String text) {
        formData.alias = text.trim();
        view.renderStateDelayed(formData, 500);
    }

    /**
     * Stored in formData.countryCode, which buildAddUserParam sends as the employee number.
     */
    void onEmployeeNumberTextChanged(String text) {
        formData.countryCode = text.trim();
        view.renderStateDelayed(formData, 500);
    }

    void onJobTitleTextChanged(String text) {
        formData.jobTitle = text.trim();
        view.renderStateDelayed(formData, 500);
    }

    /**
     * Requests CAMERA through PermissionX. The rationale callback and the forward-to-settings
     * callback both only show the failed-permission dialog, and the camera opens only when every
     * requested permission is granted, so a denial ends with no further action.
     */
    private void requestCameraPermission() {
        PermissionBuilder builder = PermissionX.init(fragment).permissions(Manifest.permission.CAMERA);
        builder.onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                new PermissionDialogHelper(fragment.getActivity()).showPermissionFailedDialog(deniedList);
            }
        });
        builder.onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                new PermissionDialogHelper(fragment.getActivity()).showPermissionFailedDialog(deniedList);
            }
        });
        builder.request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    openCamera();
                }
            }
        });
    }

    /**
     * Redraws from formData so the view shows the current form state on pause and again on resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        view.renderState(formData);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration, onAddRoleEvent and onDoneEvent would receive no events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Starts the async default-department load, which uses userService and view, so injection
        // must already be done.
        loadDefaultDepartment();
        deviceSelectorService = Router.getService(DeviceDialogProvider.class,
                "/singleton", context);
        userChooserService = Router.getService(UserChooserDialogProvider.class,
                "/singleton");
    }

    @Override
    public void onResume() {
        super.onResume();
        view.renderState(formData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the system camera, which writes into a new cameraFile through a FileProvider URI; the
     * result comes back as request code 6, and that branch crops the file.
     */
    public void openCamera() {
        prepareCameraFile();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri pictureUri = FileProvider.getUriForFile(context,
                "com.ui.uid.manager.picture.fileprovider46763",
                cameraFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        //等待返回数据
        fragment.startActivityForResult(takePictureIntent, 6);
    }

    /**
     * Lets the user pick any image; the picked URI comes back as request code 5.
     */
    public void openGallery() {
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        fragment.startActivityForResult(Intent.createChooser(pickIntent,
                context.getString(R.string.user_select_picture)), 5);
    }

    /**
     * Item position 0 opens the gallery and position 1 goes through the camera permission request;
     * other positions do nothing.
     */
    void showAvatarOptions() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
        builder.items(R.array.user_update_avatar_items);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
                switch (position) {
                    case 0:
                        openGallery();
                        break;
                    case 1:
                        requestCameraPermission();
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Stores the cropped image as the avatar that submit uploads.
     */
    private void saveAvatar(File file) {
        formData.avatarFile = file;
        view.renderState(formData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker, crop or sub-screen leaves formData
        // unchanged; with RESULT_OK the view redraws for every request code, including ones with
        // no branch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    //获取裁剪后的图片
                    Uri uri = UCrop.getOutput(data);
                    // The file path of the crop output becomes the avatar.
                    saveAvatar(new File(uri.getPath()));
                    break;
                case 5:
                    if (data != null) { //获取图片uri
                        Uri pictureUri = data.getData();
                        // A new camera file is prepared here too, which deletes any earlier photo;
                        // prepareCropFile must run before UCrop.of because it creates the
                        // cropOptions and the target file that the call uses.
                        prepareCameraFile();
                        prepareCropFile();
                        if (pictureUri != null) {
                            // Crops to a 1:1 square no larger than 480 by 480 pixels; the result
                            // returns as UCrop.REQUEST_CROP.
                            UCrop.of(pictureUri, Uri.fromFile(cropFile))
                                    .withAspectRatio(1, 1)
                                    .withMaxResultSize(480, 480)
                                    .withOptions(cropOptions)
                                    .start(context, fragment, UCrop.REQUEST_CROP);
                        }
                    }
                    break;
                case 6:
                    prepareCropFile();
                    // Crops the photo the camera wrote into cameraFile.
                    UCrop.of(Uri.fromFile(cameraFile), Uri.fromFile(cropFile))
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(480, 480)
                            .withOptions(cropOptions)
                            .start(context, fragment, UCrop.REQUEST_CROP);
                    break;
                case 4:
                    WorkerData workerData = data.getParcelableExtra("EXTRA_FACE");
                    // The token of the returned face enrolment worker becomes employeeId.
                    formData.employeeId = workerData.getToken();
                    break;
                case 2:
                    // The returned list replaces formData.departments, then ensureDefaultSite
                    // picks a primary department if none is set.
                    formData.departments = data.getParcelableArrayListExtra("EXTRA_SELECTED_DEPARTMENTS");
                    ensureDefaultSite();
                    break;
                case 1:
                    formData.nfcToken = data.getParcelableExtra("EXTRA_NFC_TOKEN");
                    break;
            }
            view.renderState(formData);
        }
    }



    /**
     * Deletes the previous camera file, if any, and names a new one in the app's private files
     * directory after the elapsed-realtime milliseconds, e.g. 12345 gives a file named "12345".
     */
    private void prepareCameraFile() {
        if (cameraFile != null) {
            cameraFile.delete();
        }
        cameraFile = new File(context.getFilesDir(), String.valueOf(SystemClock.elapsedRealtime()));
    }

    private void prepareCropFile() {
        if (cropFile != null) {
            cropFile.delete();
        }
        // The options are rebuilt on every call and set to PNG compression.
        cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // The name appends .png to the elapsed-realtime milliseconds, e.g. 12345 gives
        // "12345.png".
        cropFile = new File(context.getFilesDir(), String.valueOf(SystemClock.elapsedRealtime() + ".png"));
    }

    /**
     * True when the avatar-editing privilege is "ADMIN" or "USERS_AND_ADMIN"; a null privileges
     * object throws from requireNonNull, and a null setting value throws on equals.
     */
    public boolean canEditAvatar() {
        return Objects.requireNonNull(dataCache.getProfile().getSitePrivilegesSettings()).getAllowEditUserAvatar()
                .equals("ADMIN")
                || Objects.requireNonNull(dataCache.getProfile().getSitePrivilegesSettings())
                .getAllowEditUserAvatar().equals("USERS_AND_ADMIN");
    }

    /**
     * Checks more than submit does: besides a valid email in alias and a non-empty email and
     * phone, it needs a primary department and at least one department, and formData.departments
     * must be non-null.
     */
    public boolean isFormValid() {
        if (TextUtils.isEmpty(formData.alias) || !StringUtil.isEmail(formData.alias)) {
            return false;
        }
        if (TextUtils.isEmpty(formData.email)) {
            return false;
        }
        if (TextUtils.isEmpty(formData.phone)) {
            return false;
        }
        if (formData.department == null) {
            return false;
        }
        if (formData.departments.isEmpty()) {
            return false;
        }


        return true;
    }

    public void submit(final  FragmentManager fm) {
        // The loading indicator shows first, so each early return has to hide it again; these
        // checks cover only alias, email and phone, so submit can still send a form that has no
        // departments.
        view.showLoading();
        if (TextUtils.isEmpty(formData.alias) || !StringUtil.isEmail(formData.alias)) {
            toaster.showResToast(R.string.uum_invalid_email);
            view.hideLoading();
            view.showInvalidEmailError();
            return;
        }
        if (TextUtils.isEmpty(formData.email)) {
            toaster.showResToast(R.string.user_first_name_hint);
            view.hideLoading();
            view.showFirstNameError();
            return;
        }
        if (TextUtils.isEmpty(formData.phone)) {
            toaster.showResToast(R.string.user_last_name_hint);
            view.hideLoading();
            view.showLastNameError();
            return;
        }

        // Read before the async chain starts, so the choice made at submit time decides it: the
        // activation email goes out only when the user sets their own password and an invitation
        // was requested.
        final boolean sendActive = formData.passwordByUser && formData.sendInvitation;

        // The avatar upload runs first, and its URL (or an empty string) feeds the add-user call;
        // PlanLimitTransformer gets the fragment manager, ResultTransformer is applied to the
        // response, and the chain is bound to the view's lifecycle.
        uploadAvatarIfPresent()
                .flatMap(avatar -> {
                    return userService.addUser(buildAddUserParam(avatar))
                            .compose(new PlanLimitTransformer<>(fm))
                            .compose(new ResultTransformer<>());
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ToastSubscriber<JsonResult<AddUserResult>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        // ToastSubscriber's own error handling runs first, then the loading
                        // indicator is hidden.
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(JsonResult<AddUserResult> result) {
                        // The Version event, the success toast and the dismissal happen for every
                        // emitted result, while the activation email also needs
                        // result.isSuccess().
                        if (result.isSuccess() && sendActive) {
                            sendActiveEmail(result.data);
                        }
                        //发通知
                        EventBus.getDefault().post(new Version());
                        view.hideLoading();
                        Toast.makeText(context, R.string.user_add_success, Toast.LENGTH_SHORT).show();
                        fragment.dismiss();
                    }
                });
    }

    /**
     * Any exception while reading the worker id, email or activation URL from the result is logged
     * and no email is sent; the request is not bound to the lifecycle, and its outcome is only
     * logged.
     */
    private void sendActiveEmail(AddUserResult result) {
        SendActiveEmailParam param = null;
        try {
            param = new SendActiveEmailParam(result.getWorkerInfo().getId(), result.getWorkerInfo().getEmail(),
                    result.getActivation().getActivationUrl());
        } catch (Exception e) {
            timber.log.Timber.w(e);
        }
        if (param == null) {
            return;
        }

        userService.sendActiveEmail(param)
                .compose(new ResultTransformer<>())
                .subscribe(jsonResult -> {
                    timber.log.Timber.d("send active email succeed");
                }, throwable -> {
                    timber.log.Timber.e(throwable, "send active email failed");
                });
    }

    /**
     * Emits the uploaded avatar URL; when no avatar is set it emits a single empty string, so the
     * flatMap in submit still runs once and the request carries an empty avatar.
     */
    private Observable<String> uploadAvatarIfPresent() {
        if (formData.avatarFile != null) {
            return new AvatarUploader().uploadAvatar(uploadService, formData.avatarFile);
        } else {
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    emitter.onNext("");
                    emitter.onComplete();
                }
            });
        }

    }

    /**
     * Maps form fields as stored: email to first name, phone to last name, alias to email,
     * countryCode to employee number and userId (seconds) to onboard time; the location comes from
     * the primary department's site id.
     */
    private AddUserParam buildAddUserParam(String avatarUrl) {
        AddUserParam param = new AddUserParam();
        param.setFirst_name(formData.email);
        param.setLast_name(formData.phone);
        param.setEmail(formData.alias);
        param.setAvatar(avatarUrl);
        if (formData.department != null) {
            param.setLocation_id(formData.department.getSiteId());
        }

        // A user who sets their own password gets only the send-email flag; otherwise the
        // admin-entered password and the change-password and verify-email flags are sent, each
        // boolean as 1 or 0.
        if (formData.passwordByUser) {
            param.setRequire_send_email(formData.sendInvitation ? 1 : 0);
        } else {
            param.setPassword(formData.password);
            param.setRequire_change_password(formData.mustChangePassword ? 1 : 0);
            param.setRequire_verify_email(formData.mustVerifyEmail ? 1 : 0);
        }

        param.setJob_title(formData.jobTitle);
        param.setEmployee_number(formData.countryCode);


        param.setOnboard_time(formData.userId);
        if (formData.nfcToken != null) {
            // The NFC id fills both nfc_id and nfc_token, and the shown token becomes the note.
            param.setNfc_id(formData.nfcToken.getNfcId());
            param.setNfc_token(formData.nfcToken.getNfcId());
            param.setNfc_note(formData.nfcToken.getShowToken());
        }

        if (formData.departments != null) {
            ArrayList<String> departmentList = new ArrayList<>();
            for (Department s : formData.departments) {
                departmentList.add(s.getId());
            }
            param.setDepartment_ids(departmentList);
        }

        if (formData.roles != null) {
            ArrayList<NewAccountRole> rolesList = new ArrayList<>();
            for (Role s : formData.roles) {
                // Department-type roles put the attribute id in the second NewAccountRole
                // argument, location-type roles put it in the third, and other roles leave both
                // empty, e.g. a location role with attribute "L1" becomes (id, "", "L1").
                if (s.isDepartmentType()) {
                    rolesList.add(new NewAccountRole(s.getId(), s.getAttributeId(), ""));
                } else {
                    if ((s.isLocationType())) {
                        rolesList.add(new NewAccountRole(s.getId(), "", s.getAttributeId()));
                    } else {
                        rolesList.add(new NewAccountRole(s.getId(), "", ""));
                    }
                }

            }
            param.setRoles(rolesList);
        }
        // Report-to sends only the worker ids of the chosen users.
        if (formData.workers != null) {
            ArrayList<String> list = new ArrayList<String>();
            for (SimpleWorkerInfo info : formData.workers) {
                list.add(info.getWorkerId());
            }
            param.setReport_to(list);
        }


        return param;
    }

    /**
     * The result returns as request code 4 with EXTRA_FACE.
     */
    void openFaceEnroll() {
        RouteRequest request = Router.build("/face");
        request.withRequestCode(4);
        request.navigate(fragment);
    }

    void selectNfcDevice() {
        // Passes the entered email and phone values to the device picker; a received token is
        // stored and the form redrawn right away, without going through onActivityResult.
        deviceSelectorService.SelectDeviceFragment("",
                formData.email, formData.phone, "", "USER_DETAIL_INFO", true, false, 1, true,
                new DeviceDialogProvider.NfcTokenListener() {
                    @Override
                    public void onTokenReceived(NfcToken token) {
                        formData.nfcToken = token;
                        view.renderState(formData);
                    }
                }).show(fragment.getChildFragmentManager(),"SelectDeviceFragment");
    }

    void selectReportTo() {
        // Preselects the current report-to workers and passes the deprovisioned and deprovisioning
        // status values joined by a comma; the chosen list replaces formData.workers and must be
        // an ArrayList for the cast to succeed.
        userChooserService.showChooseUserDialog(fragment.getChildFragmentManager(),
                new ChooseUserArgs(formData.getWorkerIds(), 1, 3,
                        "", false, UserStatus.DEPROVISIONED.getValue() + "," + UserStatus.DEPROVISIONING.getValue(), false, false), new UserChooserListener() {
            @Override
            public void onUsersChosen(List<SimpleWorkerInfo> users, List<Department> departments) {
                formData.workers = (ArrayList<SimpleWorkerInfo>) users;
                view.renderState(formData);
            }
        });
    }

    /**
     * Request code 3 has no branch in onActivityResult; in this class roles change only through
     * onAddRoleEvent and removeRole.
     */
    void openRoleEdit() {
        RouteRequest request = Router.build("/role_manage/role/edit");
        request.with("EXTRA_ADDED_ROLES", formData.roles);
        request.with("EXTRA_SELECTED_DEPARTMENTS", formData.departments);
        request.withRequestCode(3);
        request.navigate(fragment);
    }

    /**
     * The new selection returns as request code 2.
     */
    void openDepartmentList() {
        RouteRequest request = Router.build("/department/list");
        request.with("EXTRA_SELECTED_DEPARTMENTS", formData.departments);
        request.withRequestCode(2);
        request.navigate(fragment);
    }

    /**
     * Takes milliseconds and stores seconds, e.g. 90500 becomes 90, matching the seconds default
     * set in loadDefaultDepartment.
     */
    public void setOnboardTime(final long value) {
        formData.userId = value / 1000;
        view.renderState(formData);
    }

    public void setSendActiveEmail(final boolean value) {
        formData.sendInvitation = value;
        view.renderState(formData);
    }

    /**
     * world selects whether the user sets their own password; remark is the password used when
     * they don't.
     */
    public void setPasswordOption(final boolean world, final String remark) {
        formData.passwordByUser = world;
        formData.password = remark;
        view.renderState(formData);
    }

    public void setRequireVerifyEmail(final boolean value) {
        formData.mustVerifyEmail = value;
        view.renderState(formData);
    }

    public void setRequireChangePassword(final boolean value) {
        formData.mustChangePassword = value;
        view.renderState(formData);
    }

    /**
     * Appends the event's roles to the current ones in a new list; duplicates are kept, and a null
     * on either side is skipped.
     */
    @Subscribe
    public void onAddRoleEvent(RoleList event) {
        ArrayList<Role> roleList = new ArrayList<>();
        if (formData.roles != null)
            roleList.addAll(formData.roles);
        if (event.roles != null)
            roleList.addAll(event.roles);
        formData.roles = roleList;
        view.renderState(formData);
    }

    /**
     * Keeps a primary department that is already chosen. Otherwise the first site-type entry wins
     * even if it comes late in the list; failing that, the first entry with a site id is looked up
     * through userService.getDepartment. E.g. [A(no site id), B(site s1), C(site type)] picks C;
     * without C it looks up s1. Requires departments to be non-null.
     */
    private void ensureDefaultSite() {
        if (formData.department != null) {
            return;
        }
        int i;
        Department site = null;
        ArrayList<Department> list = formData.departments;
        for (i = 0; i < list.size(); i++) {
            Department department = list.get(i);

            if (department.isSiteType()) {
                formData.department = department;
                return;
            }

            if (site == null && !TextUtils.isEmpty(department.getSiteId())) {
                site = department;
            }
        }

        if (site != null)
            formData.department = userService.getDepartment(site.getSiteId());
    }

    /**
     * Remove role.
     *
     * @param role the role
     */
    public void removeRole(Role role) {
        if (formData != null && formData.roles != null) {
            formData.roles.remove(role);
        }
        view.renderState(formData);
    }

    /**
     * Remove department.
     *
     * @param site the site
     */
    public void removeDepartment(Department site) {
        // Clears subDepartment, or the primary department, when its site id matches the removed
        // one (the primary only when that site id is non-empty), then ensureDefaultSite picks a
        // replacement from what remains.
        if (formData != null && formData.departments != null) {
            formData.departments.remove(site);
            if (formData.subDepartment != null && TextUtils.equals(site.getSiteId(), formData.subDepartment.getSiteId())) {
                formData.subDepartment = null;
            }
            Department department = formData.department;
            if (department != null && !TextUtils.isEmpty(site.getSiteId()) && TextUtils.equals(department.getSiteId(), site.getSiteId())) {
                formData.department = null;
            }
            ensureDefaultSite();
        }
        view.renderState(formData);
    }

    /**
     * Remove report to.
     *
     * @param info the info
     */
    public void removeReportTo(SimpleWorkerInfo info) {
        // Requires formData.workers to be non-null whenever formData is.
        if (formData != null) {
            formData.workers.remove(info);
        }
        view.renderState(formData);
    }

    @Subscribe
    public void onDoneEvent(CardAddedEvent event) {
        // Card events replace the NFC token, and the card number fills both of the constructor's
        // last two arguments.
        formData.nfcToken = new NfcToken(event.getNote(), event.getCardNumber(), event.getCardNumber());
        view.renderState(formData);
    }

    /**
     * Select site.
     *
     * @param site the site
     */
    public void selectSite(Department site) {
        // param and list refer to formData and formData.departments themselves, so the removals
        // below change the form directly.
        UserAddParams param = formData;
        boolean bool = true;

        ArrayList<Department> list = param.departments;
        // Drops only the first department that shares the current subDepartment's site id,
        // swapping out the previous site choice.
        if (formData.subDepartment != null) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                Department department = list.get(i);
                if (department.getSiteId() != null) {
                    if (TextUtils.equals(department.getSiteId(), formData.subDepartment.getSiteId())) {
                        list.remove(i);
                        break;
                    }
                }
                i++;
            }
        }

        // The site is added only if no remaining entry already has its site id, and a site with a
        // null site id is always added; e.g. [X(s1), Y(s2)] with subDepartment X and new site
        // Z(s3) becomes [Y, Z].
        for (int i = 0; i < list.size(); i++) {
            Department department = list.get(i);
            if ((department.getSiteId() != null) && (department.getSiteId().equals(site.getSiteId()))) {
                bool = false;
                break;
            }
        }
        if (bool) formData.departments.add(site);
        // The new site becomes both subDepartment and primary department, even when it was already
        // in the list.
        formData.subDepartment = site;
        formData.department = site;
        view.renderState(formData);
    }

    /**
     * load default department
     */
    private void loadDefaultDepartment() {
        // Sets the default onboard time to now, in seconds.
        formData.userId = System.currentTimeMillis() / 1000;
        // Runs on the io scheduler and applies the result on the main thread, adding the first
        // accessible department and making it both primary and sub department; a failure leaves
        // the form with no default, and the subscription is not bound to the lifecycle.
        userService.getFirstAccessibleDepartment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Department>() {
                    @Override
                    public void accept(final Department site) {
                        formData.departments.add(site);
                        formData.department = site;
                        formData.subDepartment = site;
                        view.renderState(formData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) {
                        // errors are ignored
                    }
                });
    }
}
