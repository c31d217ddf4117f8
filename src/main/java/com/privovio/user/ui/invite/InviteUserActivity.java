/*
 * Screen for inviting users by email into a chosen department. It fills a vertical list with
 * InputEmailView rows and keeps their remove icons in step with the row count. It tracks the
 * department id chosen either by the presenter's initial lookup or by the department picker, and
 * counts the characters of an optional message. On confirm it validates each row and passes the
 * valid invitees, the department and the message to the presenter, which reports back through the
 * InviteUserView methods.
 */
package com.privovio.user.ui.invite;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Invitee;
import com.privovio.user.ColorIds;
import com.privovio.user.LayoutIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;
import com.privovio.user.factory.business.PrivilegeValidator;


import app.mvp.MvpActivity;
import app.shared.ui.util.StringUtil;
import app.core.log.AnalyticsTracker;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 邀请页面
 */
public class InviteUserActivity extends MvpActivity<InviteUserPresenter> implements InviteUserView {

    @BindView(ViewIds.llList)
    LinearLayout llList;

    @BindView(ViewIds.tvDepartment)
    TextView tvDepartment;

    @BindView(ViewIds.etCustomMessage)
    EditText etCustomMessage;

    @BindView(ViewIds.sv)
    ScrollView sv;

    @BindView(ViewIds.llRoot)
    View llRoot;

    @BindView(ViewIds.llAddInvitee)
    View llAddInvitee;

    @BindView(ViewIds.tvCustomMessage)
    TextView tvCustomMessage;

    /**
     * Assigned from outside by InviteUserActivityInjector, which needs package access to this
     * field.
     */
    ErrorToaster toaster;

    PrivilegeValidator departmentChecker;

    /**
     * Empty or null means no department is chosen, and confirm refuses to submit in that state.
     */
    private String departmentId;

    /**
     * Email field of the most recently added row; it takes focus after the first layout and is the
     * target of hideKeyboard.
     */
    private EditText currentInviteEdit;

    public InviteUserActivity() {
        AnalyticsTracker.getInstance().getLogger("ui", InviteUserActivity.class.getSimpleName());
    }

    @Override
    protected void initLayout() {
        UserComponentProvider.INSTANCE.inject(this);
    }

    private void initViews() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Every layout pass of the list, including those after a row is added or removed,
        // re-evaluates which remove icons to show.
        com.jakewharton.rxbinding2.view.RxView.layoutChangeEvents(llList).subscribe(new io.reactivex.functions.Consumer<com.jakewharton.rxbinding2.view.ViewLayoutChangeEvent>() {
            @Override
            public void accept(com.jakewharton.rxbinding2.view.ViewLayoutChangeEvent event) {
                updateRemoveButtons();
            }
        });

        // Must run before the post below, which dereferences the currentInviteEdit set here.
        addInviteeView(true);

        llRoot.setFocusable(true);
        llRoot.setFocusableInTouchMode(true);
        // When the root gains focus, for instance after onActivityResult requests it, the keyboard
        // is toggled through AppUtils.
        com.jakewharton.rxbinding2.view.RxView.focusChanges(llRoot).subscribe(aBoolean -> {
            if (aBoolean) {
                AppUtils.toggleKeyboard(InviteUserActivity.this);
            }
        });
        // Posted so it runs after the first layout: the message field loses any initial focus and
        // the first email field takes it.
        etCustomMessage.post(() -> {
            etCustomMessage.clearFocus();
            currentInviteEdit.requestFocus();
        });
        sv.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);

        // Shows 0 at start, then follows every change of the message length.
        updateMessageCount(0);
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(etCustomMessage).subscribe(event -> {
            updateMessageCount(event.text().length());
        });
    }

    private void updateRemoveButtons() {
        int size = llList.getChildCount();
        // A lone row cannot be removed; with two or more rows, every row shows its icon. Example:
        // removing one of two rows triggers a layout pass, size becomes 1 and the remaining row's
        // icon is hidden.
        if (size == 1) {
            InputEmailView inputEmailView = (InputEmailView) llList.getChildAt(0);
            inputEmailView.setRemoveEnable(false);
        } else {
            for (int i = 0; i < size; i++) {
                InputEmailView inputEmailView = (InputEmailView) llList.getChildAt(i);
                inputEmailView.setRemoveEnable(true);
            }
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void updateMessageCount(int size) {
        // The current length and 300 fill the two placeholders of the format string.
        tvCustomMessage.setText(getString(StringResourceIds.user_invite_custom_message, size, 300));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_activity_invite;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showDepartment(Department department) {
        // Applied only while no department is set, so a choice the user already made in the picker
        // is not overwritten when the initial lookup returns later. The full name is shown unless
        // it is empty, in which case the short name is used.
        if (TextUtils.isEmpty(departmentId)) {
            departmentId = department.getId();
            tvDepartment.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.text_black));
            tvDepartment.setText(!TextUtils.isEmpty(department.getFullName()) ? department.getFullName() : department.getName());
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Root focus is requested on every return, whatever the result code. This moves focus off
        // the input fields and, through the focus subscription in initViews, toggles the keyboard.
        llRoot.setFocusable(true);
        llRoot.setFocusableInTouchMode(true);
        llRoot.requestFocus();
        if (resultCode != RESULT_OK) {
            return;
        }
        // 100 is the request code that tvDepartmentClick passes to the router; the two must match.
        if (requestCode == 100) {
            Department department = data.getParcelableExtra("EXTRA_DEPARTMENT");
            if (department != null) {
                tvDepartment.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.text_black));
                // Here the short name is used only when the full name is null.
                tvDepartment.setText(department.getFullName() != null ? department.getFullName() : department.getName());
                departmentId = department.getId();
            } else {
                tvDepartment.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.uum_text_gray));
                tvDepartment.setText(StringResourceIds.user_invite_choose_organization_optional);
                departmentId = "";
            }
        }
    }

    /**
     * 添加一个邮箱输入项
     *
     * @param keyboard 是否弹出软键盘
     */
    void addInviteeView(boolean keyboard) {
        int count = llList.getChildCount();
        InputEmailView inputEmailView = new InputEmailView(this);
        inputEmailView.setCallback(new InputEmailView.Callback() {
            @Override
            public void onRemove(InputEmailView item) {
                // Removing the row causes a layout pass of the list, which updates the remaining
                // remove icons.
                llList.removeView(item);
            }

            @Override
            public void onEmailFocusChange(InputEmailView item, boolean hasFocus) {

            }

            @Override
            public void onTextInserted(InputEmailView item) {

            }
        });
        llList.addView(inputEmailView, count);
        currentInviteEdit = inputEmailView.etName;
        if (keyboard) {
            AppUtils.showKeyboard(inputEmailView.etName);
        }
    }

    /**
     * 点击输入框外部时清除焦点并收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focusView = getCurrentFocus();
        if (focusView instanceof EditText) {
            Rect rect = new Rect();
            focusView.getGlobalVisibleRect(rect);
            // The touch point in raw screen coordinates is compared with the field's visible
            // rectangle. A tap anywhere outside it drops focus and closes the keyboard, while a
            // tap inside leaves both alone.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                focusView.clearFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so the tap still reaches whatever view was touched.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hideKeyboard() {
        if (currentInviteEdit != null) {
            AppUtils.hideKeyboard(currentInviteEdit);
        }
    }

    @OnClick(ViewIds.llAddInvitee)
    void addInvitee() {
        addInviteeView(false);
    }

    @OnClick(ViewIds.ivConfirm)
    void ivConfirmClick() {
        // A department is required before any row is read.
        if (TextUtils.isEmpty(departmentId)) {
            toaster.showToast(getString(StringResourceIds.uum_choose_team_hint));
            return;
        }
        List<Invitee> invitees = new ArrayList<>();
        for (int i = 0; i < llList.getChildCount(); i++) {
            View childAt = llList.getChildAt(i);
            if (childAt instanceof InputEmailView) {
                InputEmailView inputEmailView = (InputEmailView) childAt;
                Invitee invitee = inputEmailView.getInvitee();
                String email = inputEmailView.getEmail();
                if (!TextUtils.isEmpty(email) && !StringUtil.isEmail(email)) {
                    YoYo.with(Techniques.Shake)
                            .duration(500)
                            .playOn(childAt);
                    inputEmailView.setError(getString(StringResourceIds.uum_invalid_email));
                    sv.post(() -> {
                        sv.scrollTo(0, childAt.getBottom());
                    });
                    return;
                }
                if (!TextUtils.isEmpty(email) && StringUtil.isEmail(email)) {
                    invitees.add(invitee);
                }
            }
        }

        // Holds at most the single current department id; the presenter may reject an empty list,
        // depending on the checker.
        List<String> selectedDepartments = new ArrayList<>();
        if (!TextUtils.isEmpty(departmentId)) {
            selectedDepartments.add(departmentId);
        }
        presenter.submitInvite(invitees, selectedDepartments, etCustomMessage.getText().toString(), getSupportFragmentManager());
    }

    @OnClick(ViewIds.tvDepartment)
    void tvDepartmentClick() {
        // Without the privilege the tap does nothing.
        if (!departmentChecker.canChooseDepartment()) {
            return;
        }

        // The picker receives the current selection as a one-element list; with nothing chosen it
        // gets a Department with no id.
        Department department = new Department();
        if (!TextUtils.isEmpty(departmentId)) {
            department.setId(departmentId);
        }
        ArrayList<Department> departmentList = new ArrayList<>();
        departmentList.add(department);

        RouteRequest request = Router.build("/department/list");
        request.withInt("EXTRA_DATA_TYPE", 5);
        request.with("EXTRA_SELECTED_DEPARTMENTS", departmentList);
        request.withRequestCode(100);
        request.navigate(InviteUserActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard of the last added row before the base class runs its teardown.
        hideKeyboard();
        super.onDestroy();
    }
}
