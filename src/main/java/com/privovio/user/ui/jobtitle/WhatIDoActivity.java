/*
 * Edits one profile field, chosen by type, and sends it through UserInfoPresenter. onCreate sets
 * the title, hints, counter limits and visible inputs for the type and attaches text watchers.
 * Each watcher recomputes contentValid and nameValid and calls invalidateOptionsMenu, so
 * onPrepareOptionsMenu enables or dims the check item. A click on the check item re-checks lengths
 * and calls the matching presenter update, and onUpdateSuccess returns RESULT_OK and closes the
 * screen. type and the initial texts must be set before onCreate runs.
 */
package com.privovio.user.ui.jobtitle;

import android.os.Build;
import com.privovio.user.ui.detail.info.UserInfoPresenter;
import com.privovio.user.ui.detail.info.UserInfoView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.user.LayoutIds;
import com.privovio.user.MenuResourceIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;

import java.util.concurrent.TimeUnit;

import app.mvp.MvpActivity;
import app.core.base.rx.RxLifecycleUtils;

public class WhatIDoActivity extends MvpActivity<UserInfoPresenter> implements UserInfoView {

    @BindView(ViewIds.root)
    ConstraintLayout root;

    @BindView(ViewIds.toolbar)
    Toolbar toolbar;

    @BindView(ViewIds.etContent)
    EditText etContent;

    @BindView(ViewIds.etNameContent)
    EditText etNameContent;

    @BindView(ViewIds.etCodeContent)
    EditText etCodeContent;

    @BindView(ViewIds.inputLayout)
    TextInputLayout inputLayout;

    @BindView(ViewIds.inputCodeLayout)
    TextInputLayout inputCodeLayout;

    @BindView(ViewIds.inputNameLayout)
    TextInputLayout inputNameLayout;

    /**
     * Prefill values for the main, last-name and country-code inputs. onCreate writes them into
     * the inputs before any watcher is attached.
     */
    String initialContent;

    String initialName;

    String initialCode;

    /**
     * Created in code rather than found in the layout. It serves only to open the country dialog
     * and to report the chosen code.
     */
    private CountryCodePicker countryCodePicker;

    /**
     * Enable flags for the check item. Both stay false until a watcher first runs.
     */
    private boolean contentValid;
    private boolean nameValid;

    // 0 what I do, 1 alias, 2 mobile, 3 name, 4 Slack, 5 employee id
    int type;

    /**
     * Shows the length messages on submit and the presenter's error messages; it is written
     * through WhatIDoActivityFieldSetter.
     */
    ErrorToaster toaster;

    public void showLoadingView() {
        showLoading();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_activity_what_i_do;
    }

    @Override
    protected void initLayout() {
        UserComponentProvider.INSTANCE.inject(this);
    }

    @Override
    protected boolean isLightStatusBar() {
        // Asks for dark status bar icons only on API 23 and later, the first level that supports a
        // light status bar.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countryCodePicker = new CountryCodePicker(this);
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Example: choosing a country whose code is 44 writes "+44" and moves the cursor
                // after it.
                String code = String.format("+%s", countryCodePicker.getSelectedCountryCode());
                etCodeContent.setText(code);
                etCodeContent.setSelection(code.length());
            }
        });
        // This runs before the watcher is added below, so the prefill triggers no validation. The
        // check item therefore starts disabled, even for a valid prefilled value, until the user
        // edits.
        etContent.setText(initialContent);
        etContent.setSelection(etContent.length());
        // Both extra inputs start hidden; only type 3 shows the last-name input and only type 2
        // shows the code input.
        inputNameLayout.setVisibility(View.GONE);
        inputCodeLayout.setVisibility(View.GONE);
        // Type 0 has no branch here, so it keeps the layout's title and hint and gets no counter
        // limit from this code.
        if (type == 1) {
            setTitle(StringResourceIds.user_alias);
            inputLayout.setHint(getString(StringResourceIds.user_alias_hint));
            inputLayout.setCounterMaxLength(80);
        } else if (type == 2) {
            setTitle(StringResourceIds.user_profile_mobile);
            // Digits-only keyboard. The counter shows a limit of 30, but the watcher and submit
            // apply no length check for this type.
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputLayout.setHint(getString(StringResourceIds.user_profile_mobile));
            inputLayout.setCounterMaxLength(30);
            inputCodeLayout.setVisibility(View.VISIBLE);
            inputCodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCountryPicker();
                }
            });
            // Returns true for every event, so touches never reach the field itself and it does
            // not take focus or bring up the keyboard. A tap (DOWN, then UP) mirrors the pressed
            // state onto the layout and performs its click, which opens the country dialog.
            etCodeContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            inputCodeLayout.setPressed(true);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_OUTSIDE:
                            inputCodeLayout.setPressed(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            inputCodeLayout.performClick();
                            inputCodeLayout.setPressed(false);
                            break;
                    }
                    return true;
                }
            });
            etCodeContent.clearFocus();
            if (!TextUtils.isEmpty(initialCode)) {
                // A plus is prepended for display: initialCode "1" shows as "+1". Submit strips it
                // again.
                String code = String.format("+%s", initialCode);
                etCodeContent.setText(code);
                etCodeContent.setSelection(code.length());
            }
            etContent.setFocusable(true);
            // Prefills the number again after the input type change, then moves focus to the
            // number field.
            etContent.setText(initialContent);
            etContent.setSelection(etContent.length());
            etContent.requestFocus();
        } else if (type == 3) {
            setTitle(StringResourceIds.user_profile_name);
            inputNameLayout.setVisibility(View.VISIBLE);
            etNameContent.setText(initialName);
            etNameContent.setSelection(etNameContent.length());
            inputLayout.setHint(getString(StringResourceIds.user_info_first_name));
            inputLayout.setCounterMaxLength(30);
            inputNameLayout.setHint(getString(StringResourceIds.user_info_last_name));
            inputNameLayout.setCounterMaxLength(30);
        } else if (type == 4) {
            setTitle(StringResourceIds.user_profile_slack);
            inputLayout.setHint(getString(StringResourceIds.user_profile_slack));
            inputLayout.setCounterMaxLength(80);
        } else if (type == 5) {
            setTitle(StringResourceIds.uum_employee_id);
            inputLayout.setHint(getString(StringResourceIds.user_employee_hint));
            inputLayout.setCounterMaxLength(50);
        }

        // Runs after every edit of the main field. contentValid is cleared first and set true
        // again only when no branch for the current type rejects the text; in that case any error
        // is removed.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contentValid = false;
                if (type == 1 && s.toString().length() > 80) {
                    inputLayout.setError(getString(StringResourceIds.user_alias_length_hint));

                } else if (type == 0 && s.toString().length() > 255) {
                    inputLayout.setError(getString(StringResourceIds.user_what_i_do_length_hint));
                } else if (type == 3 && (s.toString().length() > 30 || s.toString().length() == 0 || etNameContent.getText().length() == 0)) {
                    if (s.toString().length() > 30) {
                        inputLayout.setError(getString(StringResourceIds.user_name_length_hint));
                    }
                } else if (type == 4 && s.toString().length() > 80) {
                    inputLayout.setError(getString(StringResourceIds.user_alias_length_hint));
                } else if (type == 5 && s.toString().length() > 50) {
                    inputLayout.setError(getString(StringResourceIds.user_employee_id_length_hint));
                } else {
                    contentValid = true;
                    inputLayout.setErrorEnabled(false);
                }
                // Also refreshes nameValid, but by trimmed length alone, so an empty last name
                // passes here. The empty case is still caught because the branch above keeps
                // contentValid false.
                if (type == 3) {
                    nameValid = etNameContent.getText().toString().trim().length() <= 30;
                }
                // Makes onPrepareOptionsMenu run again, so the check item follows the new flags.
                invalidateOptionsMenu();
            }
        });

        // Counterpart of the watcher above, for the last name. For any type other than 3,
        // nameValid becomes true and onPrepareOptionsMenu never reads it.
        etNameContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameValid = false;
                if (type == 3 && (s.toString().length() > 30 || s.toString().length() == 0 || etContent.getText().length() == 0)) {
                    if (s.toString().length() > 30) {
                        inputNameLayout.setError(getString(StringResourceIds.user_name_length_hint));
                    }
                } else {
                    nameValid = true;
                    inputNameLayout.setErrorEnabled(false);
                }
                if (type == 3) {
                    // Refreshes the first-name flag by trimmed length only. Emptiness of the first
                    // name is handled by the condition above.
                    contentValid = etContent.getText().toString().trim().length() <= 30;
                }
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResourceIds.menu_job_title, menu);
        // throttleFirst passes the first click and drops any further clicks for 1.5 s, so a double
        // tap sends one update. The subscription is disposed when the activity is destroyed.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(menu.findItem(ViewIds.menu_check))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindUntilEvent(this, com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The text is trimmed before both the length check and the update, so
                        // surrounding spaces are neither counted nor sent.
                        String content = etContent.getText().toString().trim();
                        if (type == 0) {
                            if (content.length() > 255) {
                                toaster.showResToast(StringResourceIds.user_what_i_do_length_hint);
                                return;
                            }
                            presenter.updateWhatIDo(content);
                        } else if (type == 1) {
                            if (content.length() > 80) {
                                toaster.showResToast(StringResourceIds.user_alias_length_hint);
                                return;
                            }
                            presenter.updateAlias(content);
                        } else if (type == 4) {
                            if (content.length() > 80) {
                                toaster.showResToast(StringResourceIds.user_alias_length_hint);
                                return;
                            }
                            presenter.updateSlackDisplayName(content);
                        } else if (type == 2) {
                            // Strips the display plus: "+44" becomes "44". If the number or the
                            // code is empty, submit returns without a message.
                            String codeContent = etCodeContent.getText().toString().replace("+", "").trim();
                            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(codeContent)) {
                                return;
                            }
                            presenter.updatePhone(content, codeContent);
                        } else if (type == 3) {
                            // Names get no length check at submit; the enabled state of the check
                            // item is the only gate.
                            String nameContent = etNameContent.getText().toString().trim();
                            presenter.updateName(content, nameContent);
                        } else if (type == 5) {
                            if (content.length() > 50) {
                                toaster.showResToast(StringResourceIds.user_employee_id_length_hint);
                                return;
                            }
                            presenter.updateEmployeeNumber(content);
                        }
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(ViewIds.menu_check);
        boolean valid = false;
        if (type == 3) {
            // Names need both flags; every other type uses contentValid alone.
            valid = contentValid && nameValid;
        } else {
            valid = contentValid;
        }
        item.setEnabled(valid);
        // Full opacity when enabled, about half (128 of 255) when disabled.
        item.getIcon().setAlpha(valid ? 255 : 128);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showEmpty() {
        // This screen edits one field; it has no empty state.
    }

    @Override
    public void showError(String message) {
        toaster.showToast(message);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void openCountryPicker() {
        // Opens the dialog of the picker created in onCreate. Its country listener then fills the
        // code field.
        countryCodePicker.launchCountrySelectionDialog();
    }

    @Override
    public void showUserInfo(com.privovio.data.models.user.CompanyWorkerInfo companyWorkerInfo,
            java.util.List<com.privovio.data.models.user.WorkerData> workerDataList) {
        // This screen edits one field; it shows no worker info.
    }

    @Override
    public void onUpdateSuccess() {
        // RESULT_OK tells the launching screen that the value was saved, before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
