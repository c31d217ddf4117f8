/*
 * Drives the invite screen. When created, it fetches the first department the user can access and
 * hands it to the view; submitInvite checks the collected invitees and department ids, builds the
 * request and sends it. Network work runs on the io scheduler and results arrive on the main
 * thread, where the view shows progress, hides it when the request ends and closes itself on
 * success. Collaborators are injected into fields after construction, so none of them can be used
 * from the constructor.
 */
package com.privovio.user.ui.invite;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.rxjava.PlanLimitTransformer;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.ImmutableInviteUserParam;
import com.privovio.data.models.user.Invitee;
import com.privovio.user.StringResourceIds;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import java.util.List;

import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;

import io.reactivex.functions.Consumer;

public class InviteUserPresenter extends BasePresenter<InviteUserView> {

    UserRepository repository;

    ErrorToaster toaster;

    SessionManager permissionHelper;

    Context context;

    PrivilegeValidator permissionChecker;

    public InviteUserPresenter(InviteUserView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; the view ignores the result if a department is already set.
        loadDepartment();
    }

    private void loadDepartment() {
        repository.getFirstAccessibleDepartment()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Department>() {
                    @Override
                    public void accept(Department department) {
                        timber.log.Timber.d("getCurrentSiteDepartment " + department);
                        view.showDepartment(department);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed lookup is only printed. The view keeps its placeholder, and
                        // confirm stays blocked until the user picks a department.
                        throwable.printStackTrace();
                    }
                });
    }

    void submitInvite(List<Invitee> invitees, List<String> departmentIds, String customMessage, FragmentManager fragmentManager) {

        // The rules are checked in order: at least one invitee, then a department unless the
        // checker allows inviting without one. Example: one invitee with no department ids goes
        // through only when canInviteWithoutDepartment returns true.
        if (invitees.isEmpty()) {
            toaster.showResToast(StringResourceIds.user_invite_user_empty);
            return;
        }

        if (!permissionChecker.canInviteWithoutDepartment() && departmentIds.isEmpty()) {
            toaster.showResToast(StringResourceIds.user_invite_department_empty);
            return;
        }

        ImmutableInviteUserParam.Builder paramBuilder = ImmutableInviteUserParam.builder();
        paramBuilder.invitees(invitees);
        // Optional parameters are set only when non-empty, so an empty message or list is left out
        // of the request.
        if (departmentIds != null && !departmentIds.isEmpty()) {
            paramBuilder.department_ids(departmentIds);
        }
        if (!TextUtils.isEmpty(customMessage)) {
            paramBuilder.custom_message(customMessage);
        }

        repository.inviteUser(paramBuilder.build())
                .compose(new PlanLimitTransformer<>(fragmentManager))
                .compose(new ResultTransformer<>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) {
                        view.hideKeyboard();
                        view.showProgress();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onSuccess(JsonResult<Void> result) {
                        toaster.showResToast(StringResourceIds.user_invite_send_success);
                        view.closePage();
                    }
                });
    }

}
